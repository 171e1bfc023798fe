/*
 * Looks up the views of an ActivityTextEditor screen, stores them in its fields and sets click
 * listeners that call its handler methods; unbind reverses every step. Both constructors end in
 * the two-argument one, which searches the given root view, so the layout must already be in place
 * when it runs. The eight view fields with numeric names hold the click views only so that unbind
 * can detach their listeners later. Once unbind has run the object cannot be used again, and a
 * second unbind throws.
 */
package com.pridatia.dslrforvivocamera.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridatia.dslrforvivocamera.R;
import com.pridatia.dslrforvivocamera.view.CustomTextView;

public class ActivityTextEditor_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; unbind sets it to null, which also makes it
   * the marker of a binding already cleared.
   */
  private ActivityTextEditor target;

  private View view2131296418;

  private View view2131296417;

  private View view2131296419;

  private View view2131296422;

  private View view2131296423;

  private View view2131296429;

  private View view2131296426;

  private View view2131296260;

  @UiThread
  public ActivityTextEditor_ViewBinding(ActivityTextEditor target) {
    // Uses the window's decor view as the search root, which covers the whole content set by
    // setContentView, so this must be called after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityTextEditor_ViewBinding(final ActivityTextEditor target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error. The lookups run in order, so the first missing view stops the
    // binding and the fields after it stay unset.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", CustomTextView.class);
    target.imgdone = Utils.findRequiredViewAsType(source, R.id.imgdone, "field 'imgdone'", TextView.class);
    target.llTextColor = Utils.findRequiredViewAsType(source, R.id.llTextColor, "field 'llTextColor'", LinearLayout.class);
    target.llTextstyle = Utils.findRequiredViewAsType(source, R.id.llTextstyle, "field 'llTextstyle'", LinearLayout.class);
    target.llTextshadow = Utils.findRequiredViewAsType(source, R.id.llTextshadow, "field 'llTextshadow'", LinearLayout.class);
    target.llTextbackground = Utils.findRequiredViewAsType(source, R.id.llTextbackground, "field 'llTextbackground'", LinearLayout.class);
    target.llborder = Utils.findRequiredViewAsType(source, R.id.llborder, "field 'llborder'", LinearLayout.class);
    target.llAddText = Utils.findRequiredViewAsType(source, R.id.llAddText, "field 'llAddText'", LinearLayout.class);
    target.Llcolor = Utils.findRequiredViewAsType(source, R.id.Llcolor, "field 'Llcolor'", LinearLayout.class);
    target.RvFontlist = Utils.findRequiredViewAsType(source, R.id.RvFontlist, "field 'RvFontlist'", RecyclerView.class);
    target.Rltextview = Utils.findRequiredViewAsType(source, R.id.Rltextview, "field 'Rltextview'", RelativeLayout.class);
    target.Cardtext = Utils.findRequiredViewAsType(source, R.id.Cardtext, "field 'Cardtext'", CardView.class);
    target.edttext = Utils.findRequiredViewAsType(source, R.id.edttext, "field 'edttext'", AutoCompleteTextView.class);
    target.Rvcolorlist = Utils.findRequiredViewAsType(source, R.id.Rvcolorlist, "field 'Rvcolorlist'", RecyclerView.class);
    target.seekBarColorPicker = Utils.findRequiredViewAsType(source, R.id.seekBarColorPicker, "field 'seekBarColorPicker'", SeekBar.class);
    target.seekBarshadowcolor = Utils.findRequiredViewAsType(source, R.id.seekBarshadowcolor, "field 'seekBarshadowcolor'", SeekBar.class);
    target.borderSeekbar = Utils.findRequiredViewAsType(source, R.id.borderSeekbar, "field 'borderSeekbar'", SeekBar.class);
    target.seekbartextsize = Utils.findRequiredViewAsType(source, R.id.seekbartextsize, "field 'seekbartextsize'", SeekBar.class);
    target.seekbartextpadding = Utils.findRequiredViewAsType(source, R.id.seekbartextpadding, "field 'seekbartextpadding'", SeekBar.class);
    target.seekbartextspace = Utils.findRequiredViewAsType(source, R.id.seekbartextspace, "field 'seekbartextspace'", SeekBar.class);
    target.imgdown = Utils.findRequiredViewAsType(source, R.id.imgdown, "field 'imgdown'", ImageView.class);
    // Click views are found untyped because only setOnClickListener is needed on them; the text
    // names the handler in the error for a missing view.
    view = Utils.findRequiredView(source, R.id.imgalignleft, "method 'callimgalignleft'");
    // Held in a field only so unbind can detach this listener.
    view2131296418 = view;
    // The debouncing listener drops any click that arrives before the main thread has run the
    // re-enable step it posts after a click, so a double tap delivered in one frame calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener holds the final target, so this view keeps the activity reachable until
        // unbind removes the listener.
        target.callimgalignleft();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgaligncenter, "method 'callimgaligncenter'");
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callimgaligncenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgalignright, "method 'callimgalignright'");
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callimgalignright();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbold, "method 'callimgbold'");
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callimgbold();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgcap, "method 'callimgcap'");
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callimgcap();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgunder, "method 'callimgunder'");
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callimgunder();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgitly, "method 'callimgitly'");
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callimgitly();
      }
    });
    // Imgback is wired to callonback in the same way as the alignment and style buttons above.
    view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
    view2131296260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callonback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityTextEditor target = this.target;
    // Reading target first and failing on null makes a second unbind throw instead of touching
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references; any later use of these fields
    // in the activity then meets null.
    target.tvText = null;
    target.imgdone = null;
    target.llTextColor = null;
    target.llTextstyle = null;
    target.llTextshadow = null;
    target.llTextbackground = null;
    target.llborder = null;
    target.llAddText = null;
    target.Llcolor = null;
    target.RvFontlist = null;
    target.Rltextview = null;
    target.Cardtext = null;
    target.edttext = null;
    target.Rvcolorlist = null;
    target.seekBarColorPicker = null;
    target.seekBarshadowcolor = null;
    target.borderSeekbar = null;
    target.seekbartextsize = null;
    target.seekbartextpadding = null;
    target.seekbartextspace = null;
    target.imgdown = null;

    // Removing each listener breaks the path from the view back to the activity held by the
    // anonymous listener; the field is then nulled.
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131296260.setOnClickListener(null);
    view2131296260 = null;
  }
}
