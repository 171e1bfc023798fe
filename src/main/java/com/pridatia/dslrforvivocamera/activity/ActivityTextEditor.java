/*
 * Lets the user style a single line of text (font, bold/italic, underline, alignment, color and
 * opacity, shadow, outline, background, padding, spacing, size) and returns it as a bitmap.
 * onCreate binds the views and calls init, which fills the preview from the "text" intent extra
 * and wires every slider and list. Toolbar taps go through onClick: it hides all sliders and
 * collapses any open panel, then opens the chosen panel and sets TAG. Palette picks and the
 * opacity slider go through updateResultData, which applies the color to whatever TAG names,
 * reusing the shared fields color, x, y, shadowRadius and borderProgress. Done copies the
 * preview's drawing cache into Showpopup.getInstance().bitmaptext and finishes with RESULT_OK.
 */
package com.pridatia.dslrforvivocamera.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridatia.dslrforvivocamera.HorizontalRecyclerAdapter;
import com.pridatia.dslrforvivocamera.R;
import com.pridatia.dslrforvivocamera.adapter.HorizontalcolorRecyclerAdapter;
import com.pridatia.dslrforvivocamera.admodel.loadads;
import com.pridatia.dslrforvivocamera.model.ColorModel;
import com.pridatia.dslrforvivocamera.view.CustomTextView;
import com.pridatia.dslrforvivocamera.view.Showpopup;
import com.pridatia.dslrforvivocamera.view.loadpopup;

import java.util.ArrayList;

/**
 * The activity is its own click listener for the panel buttons, its own TextWatcher for the edit
 * field, and the callback for both list adapters: font position arrives in onMethodCallback and
 * palette position in oncolorCallback.
 */
public class ActivityTextEditor extends AppCompatActivity implements View.OnClickListener, HorizontalRecyclerAdapter.AdapterCallback, HorizontalcolorRecyclerAdapter.AdapterCallback, TextWatcher {

    /**
     * Chooses which property a color change goes to: "T_color", "T_bgcolor", "T_shadowcolor" or
     * "T_bcolor", set by the matching panel button in onClick. Its starting value matches none of
     * these, so until a color panel has been opened, palette picks and the opacity slider change
     * nothing.
     */
    public String TAG = "";
    @BindView(R.id.imgdown)
    ImageView imgdown;
    @BindView(R.id.llTextstyle)
    LinearLayout llTextstyle;
    @BindView(R.id.llTextColor)
    LinearLayout llTextColor;
    @BindView(R.id.llTextshadow)
    LinearLayout llTextshadow;
    @BindView(R.id.llTextbackground)
    LinearLayout llTextbackground;
    @BindView(R.id.llborder)
    LinearLayout llborder;
    @BindView(R.id.imgdone)
    TextView imgdone;
    @BindView(R.id.tvText)
    CustomTextView tvText;
    @BindView(R.id.edttext)
    AutoCompleteTextView edttext;
    @BindView(R.id.seekBarColorPicker)
    SeekBar seekBarColorPicker;
    @BindView(R.id.seekbartextsize)
    SeekBar seekbartextsize;
    @BindView(R.id.seekBarshadowcolor)
    SeekBar seekBarshadowcolor;
    @BindView(R.id.seekbartextspace)
    SeekBar seekbartextspace;
    @BindView(R.id.seekbartextpadding)
    SeekBar seekbartextpadding;
    @BindView(R.id.llAddText)
    LinearLayout llAddText;
    @BindView(R.id.RvFontlist)
    RecyclerView RvFontlist;
    @BindView(R.id.Rvcolorlist)
    RecyclerView Rvcolorlist;
    @BindView(R.id.Cardtext)
    CardView Cardtext;
    @BindView(R.id.Llcolor)
    LinearLayout Llcolor;
    @BindView(R.id.Rltextview)
    RelativeLayout Rltextview;
    @BindView(R.id.borderSeekbar)
    SeekBar borderSeekbar;
    /**
     * Underline state kept here rather than read back from the paint flags; callimgunder flips it
     * on each tap.
     */
    boolean isunderline = false;
    String currenttext = "Your text here";
    /**
     * The shadow blur radius plus the x and y offsets set by the shadow slider. updateResultData
     * reuses them, so picking a new shadow color keeps the current direction and distance.
     */
    int shadowRadius = 6;
    int x = 0;
    int y = 0;
    /**
     * Outline width passed to setStroke. The border slider stores progress / 10 here, and
     * "T_bcolor" color changes reuse it. It stays 1.5 until that slider moves.
     */
    float borderProgress = 1.5f;
    /**
     * Only index 0 is written, in oncolorCallback, where it holds the last palette color.
     */
    private int[] mColors = new int[]{Color.BLACK, Color.WHITE};
    /**
     * The opaque palette color last picked. setAlpha rebuilds from its RGB each time, so opacity
     * changes do not compound. The shadow and border sliders also pass this value, so they carry
     * no opacity from the picker.
     */
    private int color = Color.BLACK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_texture);
        // Binding must come before init, which reads every @BindView field.
        ButterKnife.bind(this);
        bannerads();
        init();
    }

    private void bannerads() {
        LinearLayout container = findViewById(R.id.banner_container);
        // The banner view built by loadads is appended to the layout's banner container.
        container.addView(loadads.getInstance().addbanner(this));
    }

    @OnClick(R.id.imgalignleft)
    void callimgalignleft() {
        tvText.setGravity(Gravity.LEFT);
    }

    @OnClick(R.id.imgaligncenter)
    void callimgaligncenter() {
        tvText.setGravity(Gravity.CENTER);
    }

    @OnClick(R.id.imgalignright)
    void callimgalignright() {
        tvText.setGravity(Gravity.RIGHT);

    }

    @OnClick(R.id.imgbold)
    void callimgbold() {
        // Typeface.create keeps the current family but sets exactly the given style. Tapping bold
        // after italic gives plain bold, not bold-italic, and callimgcap's NORMAL clears both.
        Typeface face = Typeface.create(tvText.getTypeface(), Typeface.BOLD);
        tvText.setTypeface(face);
    }

    @OnClick(R.id.imgcap)
    void callimgcap() {
        Typeface face = Typeface.create(tvText.getTypeface(), Typeface.NORMAL);
        tvText.setTypeface(face);
    }

    @OnClick(R.id.imgunder)
    void callimgunder() {
        // The underline bit is ORed in or masked out, so other paint flags such as antialiasing
        // stay as they are.
        if (!isunderline) {
            isunderline = true;
            String text = tvText.getText().toString();
            tvText.setPaintFlags(tvText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvText.setText(text);
        } else {
            isunderline = false;
            tvText.setPaintFlags(tvText.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }

    }

    @OnClick(R.id.imgitly)
    void callimgitly() {
        // ITALIC replaces any bold style set earlier, for the same reason as in callimgbold.
        Typeface face = Typeface.create(tvText.getTypeface(), Typeface.ITALIC);
        tvText.setTypeface(face);
    }

    @OnClick(R.id.imgback)
    void callonback() {
        // Goes through onBackPressed, so an open panel is closed first instead of leaving the
        // screen.
        onBackPressed();
    }

    void init() {

        try {

            // With no "text" extra, getStringExtra returns null and the preview falls back to the
            // placeholder.
            currenttext = getIntent().getStringExtra("text");
            if (currenttext == null) {
                currenttext = "Your text here";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvText.setText(currenttext);
        String[] fonts = Showpopup.getInstance().getfont(ActivityTextEditor.this);
        // The starting font is entry 13 of the Showpopup font list, so that list needs at least 14
        // names. The name is resolved under the assets "fonts/" folder.
        Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/" + fonts[13]);
        tvText.setTypeface(myFont);
        imgdown.setOnClickListener(this);
        llTextColor.setOnClickListener(this);
        llTextstyle.setOnClickListener(this);
        llTextshadow.setOnClickListener(this);
        llTextbackground.setOnClickListener(this);
        imgdone.setOnClickListener(this);
        llAddText.setOnClickListener(this);
        llborder.setOnClickListener(this);
        // settextsticker reads this drawing cache to capture the styled preview.
        tvText.setDrawingCacheEnabled(true);
        seekbartextsize.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        seekbartextsize.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        seekbartextspace.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        seekbartextspace.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        borderSeekbar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        borderSeekbar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        seekBarshadowcolor.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        seekBarshadowcolor.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the preview behaves like the Add Text button, opening or closing the
                // edit card.
                llAddText.performClick();
            }
        });


        seekbartextpadding.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The same padding goes on all four sides, in pixels, because setPadding takes
                // pixel values.
                tvText.setPadding(progress, progress, progress, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        seekbartextspace.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Letter spacing is in ems, so the slider moves in tenths. For example, progress 5
                // gives 0.5 em.
                tvText.setLetterSpacing(progress / 10f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbartextsize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setTextSize with one argument uses sp units, so progress 30 gives 30sp text.
                tvText.setTextSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        seekBarshadowcolor.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The slider runs the shadow through four diagonal directions, passing through
                // zero offset at 10, 20 and 30. Progress 4 gives x = y = -6 (up-left). Progress 15
                // gives x = -5, y = 5 (down-left). Progress 25 gives x = 5, y = -5 (up-right).
                // Progress 36 gives x = y = 6 (down-right). Each branch re-sets the text, clears
                // the old shadows and adds one new shadow.
                if (progress < 10) {
                    y = x = progress - 10;
                    tvText.setText(edttext.getText().toString());
                    tvText.clearOuterShadows();
                    tvText.addOuterShadow(shadowRadius, x, y, color);

                } else if (progress == 10 || progress == 20 || progress == 30) {
                    x = 0;
                    y = 0;
                    tvText.setText(edttext.getText().toString());
                    tvText.clearOuterShadows();
                    tvText.addOuterShadow(shadowRadius, x, y, color);

                } else if (progress < 20 && progress > 10) {
                    x = 10 - progress;
                    y = progress - 10;
                    tvText.setText(edttext.getText().toString());
                    tvText.clearOuterShadows();
                    tvText.addOuterShadow(shadowRadius, x, y, color);
                } else if (progress < 30 && progress > 20) {
                    x = progress - 20;
                    y = 20 - progress;
                    tvText.setText(edttext.getText().toString());
                    tvText.clearOuterShadows();
                    tvText.addOuterShadow(shadowRadius, x, y, color);
                } else {
                    y = x = progress - 30;
                    tvText.setText(edttext.getText().toString());
                    tvText.clearOuterShadows();
                    tvText.addOuterShadow(shadowRadius, x, y, color);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        borderSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is in tenths of a unit: progress 15 gives a stroke width of 1.5. Both
                // branches do the same thing, including width 0.
                borderProgress = progress / 10.0f;
                if (borderProgress == 0) {
                    tvText.setText(edttext.getText().toString());
                    tvText.setStroke(borderProgress, color);
                } else {
                    tvText.setText(edttext.getText().toString());
                    tvText.setStroke(borderProgress, color);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        seekBarColorPicker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Progress is transparency, so alpha falls as it rises: 0 gives 255 (opaque) and
                // 100 gives 0. In between, alpha = 255 - (int)(p/100 × 255); for example, 50 gives
                // 255 - 127 = 128.
                if (progress == 100) {
                    setAlpha(0);
                } else if (progress == 0) {
                    setAlpha(255);
                } else {
                    setAlpha(255 - (int) ((progress / 100.0f) * 255));

                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // A one-column grid of font names; the adapter reports taps back through onMethodCallback.
        RvFontlist.setLayoutManager(new GridLayoutManager(this, 1));
        RvFontlist.setHasFixedSize(true);
        HorizontalRecyclerAdapter adapter = new HorizontalRecyclerAdapter(this, Showpopup.getInstance().getfont(this), "Tap to change font");
        RvFontlist.setAdapter(adapter);

        Rvcolorlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        Rvcolorlist.setHasFixedSize(true);
        ArrayList<ColorModel> colorlist = new ArrayList<>();
        // The palette list is built in the same order as loadpopup.COLORS, so the position passed
        // to oncolorCallback indexes that array directly.
        for (int i = 0; i < loadpopup.COLORS.length; i++) {
            colorlist.add(new ColorModel(loadpopup.COLORS[i]));
        }
        HorizontalcolorRecyclerAdapter coloradapter = new HorizontalcolorRecyclerAdapter(this, colorlist);
        Rvcolorlist.setAdapter(coloradapter);
        // The field is filled before the watcher is attached, so this first fill does not fire
        // onTextChanged.
        edttext.setText(currenttext);
        edttext.addTextChangedListener(this);
    }

    @Override
    public void onMethodCallback(int Position) {
        String[] fonts = Showpopup.getInstance().getfont(ActivityTextEditor.this);
        Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/" + fonts[Position]);
        tvText.setTypeface(myFont);
    }

    @Override
    public void onClick(View v) {

        // All option sliders are hidden first; the case below then shows only the ones that belong
        // to the tapped panel.
        setseekbarview();
        // For the four color buttons, the color panel is hidden at once rather than animated. The
        // case below then finds it not visible and slides it up again, so switching between those
        // buttons reopens the panel with the new TAG.
        if (v.getId() != R.id.llTextColor && v.getId() != R.id.llTextbackground && v.getId() != R.id.llTextshadow && v.getId() != R.id.llborder) {
            if (Llcolor.getVisibility() == View.VISIBLE) {
                slideDown(Llcolor);
            }
        } else {
            if (Llcolor.getVisibility() == View.VISIBLE) {
                Llcolor.setVisibility(View.GONE);
            }
        }

        // slideDown sets GONE only when its animation ends. So when this runs for llTextstyle,
        // RvFontlist still reads VISIBLE in the case below, which slides it down again. The style
        // button therefore toggles the list, and the same holds for Cardtext and llAddText.
        if (RvFontlist.getVisibility() == View.VISIBLE) {
            slideDown(RvFontlist);

        }
        if (Cardtext.getVisibility() == View.VISIBLE) {
            slideDown(Cardtext);

        }
        switch (v.getId()) {

            case R.id.imgdone:

                settextsticker();
                break;
            case R.id.imgdown:
                onBackPressed();
                break;
            case R.id.llTextstyle:
                if (RvFontlist.getVisibility() == View.VISIBLE) {
                    slideDown(RvFontlist);
                } else {
                    slideUp(RvFontlist);
                }
                break;

            case R.id.llTextColor:
                seekBarColorPicker.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                TAG = "T_color";

                break;
            case R.id.llTextbackground:
                seekbartextpadding.setVisibility(View.VISIBLE);
                seekBarColorPicker.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }

                TAG = "T_bgcolor";
                break;
            case R.id.llTextshadow:
                seekBarshadowcolor.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                TAG = "T_shadowcolor";
                break;
            case R.id.llborder:
                borderSeekbar.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                TAG = "T_bcolor";
                break;
            case R.id.llAddText:
                tvText.setVisibility(View.VISIBLE);
                // Copying the preview text into the field fires onTextChanged, which writes the
                // same text back to the preview.
                edttext.setText(tvText.getText().toString());
                edttext.setFocusable(true);
                if (Cardtext.getVisibility() != View.VISIBLE) {
                    slideUp(Cardtext);
                } else {
                    slideDown(Cardtext);
                }
                break;

            default:
                break;
        }
    }


    /**
     * Runs two animations in sequence: the first view slides down and is hidden, and only after
     * that does the second slide up and appear.
     */
    public void slideUpdown(final View imgview, final View showview) {

        Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        imgview.startAnimation(slideDown);

        slideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imgview.setVisibility(View.GONE);
                Animation slideUP = AnimationUtils.loadAnimation(ActivityTextEditor.this, R.anim.bottom_up);
                showview.startAnimation(slideUP);
                showview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });
    }

    public void slideUp(final View imgview) {
        // The view is made visible before the animation starts so the slide-in can be seen. The
        // close button appears only once the slide ends.
        imgview.setVisibility(View.VISIBLE);
        Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        imgview.startAnimation(slideDown);

        slideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imgdown.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public void slideDown(final View imgview) {
        // The close button is hidden at once, but the view becomes GONE only when the animation
        // ends. Until then it still reports VISIBLE, which the toggle logic in onClick relies on.
        imgdown.setVisibility(View.GONE);
        Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        imgview.startAnimation(slideDown);

        slideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imgview.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });
    }


    @Override
    public void onBackPressed() {
        imgdown.setVisibility(View.GONE);
        dismissKeyboard();
        if (Llcolor.getVisibility() == View.VISIBLE) {
            slideDown(Llcolor);
        } else if (Cardtext.getVisibility() == View.VISIBLE) {
            slideDown(Cardtext);
        } else if (RvFontlist.getVisibility() == View.VISIBLE) {
            slideDown(RvFontlist);
        } else {
            overridePendingTransition(R.anim.slide_out_right, R.anim.slide_out_right);
            finish();
        }
    }

    /**
     * Builds a color from the opacity slider and the RGB of the palette color field, not from the
     * last applied color.
     */
    private void setAlpha(int alpha) {

        updateResultData(Color.argb(alpha, Color.red(color), Color.green(color),
                Color.blue(color)));
    }

    /**
     * The parameter hides the field of the same name. The shadow and outline branches reuse the
     * stored offsets, radius and width, so only their color changes.
     */
    private void updateResultData(int color) {

        if (TAG.equals("T_color")) {
            tvText.invalidate();
            // Any shader on the text paint is removed so the solid text color shows.
            tvText.getPaint().setShader(null);
            tvText.setTextColor(color);
        } else if (TAG.equals("T_bgcolor")) {
            tvText.setBackgroundColor(color);
        } else if (TAG.equals("T_shadowcolor")) {
            tvText.setText(edttext.getText().toString());
            tvText.clearOuterShadows();
            tvText.addOuterShadow(shadowRadius, x, y, color);
        } else if (TAG.equals("T_bcolor")) {
            tvText.setText(edttext.getText().toString());
            tvText.setStroke(borderProgress, color);
        }
    }


    @Override
    public void oncolorCallback(int Position) {
        // Resetting the opacity slider to 0 makes a new pick opaque. If the slider was elsewhere,
        // setProgress also fires its listener, which applies the color once before the direct call
        // below.
        color = loadpopup.COLORS[Position];
        mColors[0] = loadpopup.COLORS[Position];
        seekBarColorPicker.setProgress(0);
        updateResultData(mColors[0]);
    }

    void hideview(View view) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence name, int start, int before, int count) {
        if (name.toString().length() == 0) {
            tvText.setText(String.valueOf(name));
        } else {
            tvText.setText(String.valueOf(name));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public void setseekbarview() {
        // Hides the four option sliders; onClick calls this before showing the slider for the
        // tapped panel.
        seekBarColorPicker.setVisibility(View.GONE);
        seekBarshadowcolor.setVisibility(View.GONE);
        borderSeekbar.setVisibility(View.GONE);
        seekbartextpadding.setVisibility(View.GONE);
    }

    void settextsticker() {
        try {
            tvText.setDrawingCacheEnabled(true);
            // The shared bitmaptext slot on the object from Showpopup.getInstance() is cleared,
            // then filled with a copy of the preview's drawing cache.
            if (Showpopup.getInstance().bitmaptext != null) {
                Showpopup.getInstance().bitmaptext = null;
            }
            Showpopup.getInstance().bitmaptext = Bitmap.createBitmap(tvText.getDrawingCache());
            // The result Intent carries no data; the caller gets the image from that shared slot.
            // Any failure, including running out of memory, is caught and logged, leaving the
            // activity open with no result set.
            setResult(RESULT_OK, new Intent());
            finish();

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden using the edit field's window token, with no extra flags.
            imm.hideSoftInputFromWindow(edttext.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
