/*
 * Connects ActivityImageEditor's view fields to the views in its layout and releases them again on
 * unbind. The constructor looks up each view by id under the source view, checks its type and
 * stores it in the target's field. Its one click handler, on Imgback, is wrapped in a
 * DebouncingOnClickListener that calls target.callonback. unbind clears every field the
 * constructor set, removes that listener and forgets the target, so a second call throws.
 */
package com.pridatia.dslrforvivocamera.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridatia.dslrforvivocamera.R;
import com.pridatia.dslrforvivocamera.view.ShapedDraweeView;
import com.xiaopo.flying.sticker.StickerView;

public class ActivityImageEditor_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind. After unbind it is null, which marks the binding
     * as cleared.
     */
    private ActivityImageEditor target;

    /**
     * Kept so that unbind can remove the click listener from the same Imgback view it was set on.
     */
    private View view2131296260;

    /**
     * Searches from the window's decor view, so each id may sit anywhere in the activity's window.
     * It must run after the content view is set, or the required lookups fail.
     */
    @UiThread
    public ActivityImageEditor_ViewBinding(ActivityImageEditor target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root, so the same bindings work on any view tree that holds these ids.
     */
    @UiThread
    public ActivityImageEditor_ViewBinding(final ActivityImageEditor target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, if the id is missing under source or the view is
        // of another class. A layout change that drops or retypes one of these views therefore
        // fails at bind time, not later at use.
        target.cardScreen = Utils.findRequiredViewAsType(source, R.id.cardScreen, "field 'cardScreen'", CardView.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
        target.imgdone = Utils.findRequiredViewAsType(source, R.id.imgdone, "field 'imgdone'", ImageView.class);
        target.llbackground = Utils.findRequiredViewAsType(source, R.id.llbackground, "field 'llbackground'", LinearLayout.class);
        target.llTextColor = Utils.findRequiredViewAsType(source, R.id.llTextColor, "field 'llTextColor'", LinearLayout.class);
        target.llTextstyle = Utils.findRequiredViewAsType(source, R.id.llTextstyle, "field 'llTextstyle'", LinearLayout.class);
        target.llTextalign = Utils.findRequiredViewAsType(source, R.id.llTextalign, "field 'llTextalign'", LinearLayout.class);
        target.llTextshadow = Utils.findRequiredViewAsType(source, R.id.llTextshadow, "field 'llTextshadow'", LinearLayout.class);
        target.textfullscreen = Utils.findRequiredViewAsType(source, R.id.textfullscreen, "field 'textfullscreen'", LinearLayout.class);
        target.lltexteditor = Utils.findRequiredViewAsType(source, R.id.lltexteditor, "field 'lltexteditor'", LinearLayout.class);
        target.imgSticker = Utils.findRequiredViewAsType(source, R.id.imgSticker, "field 'imgSticker'", ImageView.class);
        target.llTextbackground = Utils.findRequiredViewAsType(source, R.id.llTextbackground, "field 'llTextbackground'", LinearLayout.class);
        target.llsticker = Utils.findRequiredViewAsType(source, R.id.llsticker, "field 'llsticker'", LinearLayout.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
        target.llCahngeText = Utils.findRequiredViewAsType(source, R.id.llCahngeText, "field 'llCahngeText'", LinearLayout.class);
        target.llborder = Utils.findRequiredViewAsType(source, R.id.llborder, "field 'llborder'", LinearLayout.class);
        target.lltextureshader = Utils.findRequiredViewAsType(source, R.id.lltextureshader, "field 'lltextureshader'", LinearLayout.class);
        target.llAddText = Utils.findRequiredViewAsType(source, R.id.llAddText, "field 'llAddText'", LinearLayout.class);
        target.llback = Utils.findRequiredViewAsType(source, R.id.llback, "field 'llback'", LinearLayout.class);
        target.llframe = Utils.findRequiredViewAsType(source, R.id.llframe, "field 'llframe'", LinearLayout.class);
        target.llframelist = Utils.findRequiredViewAsType(source, R.id.llframelist, "field 'llframelist'", LinearLayout.class);
        target.llgradient = Utils.findRequiredViewAsType(source, R.id.llgradient, "field 'llgradient'", LinearLayout.class);
        target.llpattern = Utils.findRequiredViewAsType(source, R.id.llpattern, "field 'llpattern'", LinearLayout.class);
        target.llpatternlist = Utils.findRequiredViewAsType(source, R.id.llpatternlist, "field 'llpatternlist'", LinearLayout.class);
        target.llremovetext = Utils.findRequiredViewAsType(source, R.id.llremovetext, "field 'llremovetext'", LinearLayout.class);
        target.llcrop = Utils.findRequiredViewAsType(source, R.id.llcrop, "field 'llcrop'", LinearLayout.class);
        // imgadd must be a ShapedDraweeView from the app's view package, not a plain ImageView, or
        // this lookup throws.
        target.imgadd = Utils.findRequiredViewAsType(source, R.id.imgadd, "field 'imgadd'", ShapedDraweeView.class);
        target.imgBgblur = Utils.findRequiredViewAsType(source, R.id.imgBgblur, "field 'imgBgblur'", ImageView.class);
        target.rlmainscreen = Utils.findRequiredViewAsType(source, R.id.rlmainscreen, "field 'rlmainscreen'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
        target.txtscrollView = Utils.findRequiredViewAsType(source, R.id.txtscrollView, "field 'txtscrollView'", LinearLayout.class);
        target.Rvthumbnails = Utils.findRequiredViewAsType(source, R.id.Rvthumbnails, "field 'Rvthumbnails'", RecyclerView.class);
        target.RvFramlist = Utils.findRequiredViewAsType(source, R.id.RvFramlist, "field 'RvFramlist'", RecyclerView.class);
        target.RvPatternlist = Utils.findRequiredViewAsType(source, R.id.RvPatternlist, "field 'RvPatternlist'", RecyclerView.class);
        target.Cardtext = Utils.findRequiredViewAsType(source, R.id.Cardtext, "field 'Cardtext'", CardView.class);
        target.edttext = Utils.findRequiredViewAsType(source, R.id.edttext, "field 'edttext'", AutoCompleteTextView.class);
        // Here the field stickerView is bound to the id sticker_view, so the field name and the id
        // differ, unlike the other lookups.
        target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
        target.sbOpacitybar = Utils.findRequiredViewAsType(source, R.id.sbOpacitybar, "field 'sbOpacitybar'", SeekBar.class);
        target.imgdown = Utils.findRequiredViewAsType(source, R.id.imgdown, "field 'imgdown'", ImageView.class);
        // Imgback is not stored on the activity. Only its click is bound, and the text names the
        // method so that a failed lookup says what needed it.
        view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
        view2131296260 = view;
        // The debouncing listener drops clicks that come too soon after one already handled, so a
        // quick double tap does not run callonback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.callonback();
            }
        });
    }

    /**
     * An override must call super, as CallSuper requires, or these fields and the listener stay
     * attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        ActivityImageEditor target = this.target;
        // Stops a second unbind. The target is cleared before the fields, so any later call fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardScreen = null;
        target.imgBg = null;
        target.imgdone = null;
        target.llbackground = null;
        target.llTextColor = null;
        target.llTextstyle = null;
        target.llTextalign = null;
        target.llTextshadow = null;
        target.textfullscreen = null;
        target.lltexteditor = null;
        target.imgSticker = null;
        target.llTextbackground = null;
        target.llsticker = null;
        target.llFilter = null;
        target.llCahngeText = null;
        target.llborder = null;
        target.lltextureshader = null;
        target.llAddText = null;
        target.llback = null;
        target.llframe = null;
        target.llframelist = null;
        target.llgradient = null;
        target.llpattern = null;
        target.llpatternlist = null;
        target.llremovetext = null;
        target.llcrop = null;
        target.imgadd = null;
        target.imgBgblur = null;
        target.rlmainscreen = null;
        target.scrollView = null;
        target.txtscrollView = null;
        target.Rvthumbnails = null;
        target.RvFramlist = null;
        target.RvPatternlist = null;
        target.Cardtext = null;
        target.edttext = null;
        target.stickerView = null;
        target.sbOpacitybar = null;
        target.imgdown = null;

        // The listener is removed from the view itself too, because it holds the target and the
        // view may outlive this binding.
        view2131296260.setOnClickListener(null);
        view2131296260 = null;
    }
}
