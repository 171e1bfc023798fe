/*
 * Runs a photo-editing screen that loads one picture into layered views and lets the user add
 * overlays, tiled patterns, filters, stickers, text bitmaps and a cropped replacement image.
 * setscreen loads the picture, then measures it and gives the card, background, sticker layer and
 * drawee the same size, and snapshots the background into bitmap. The filter strip is built only
 * after that step, because it reads bitmap, finalWidth and finalHeight. Bottom panels slide up and
 * down; onClick and onBackPressed close open panels before acting. Sticker, text, crop and other
 * results come back through onActivityResult, keyed by request code.
 */
package com.pridatia.dslrforvivocamera.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.BitmapCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.pridatia.dslrforvivocamera.R;
import com.pridatia.dslrforvivocamera.ImgFilter.ThumbnailCallback;
import com.pridatia.dslrforvivocamera.ImgFilter.ThumbnailItem;
import com.pridatia.dslrforvivocamera.ImgFilter.ThumbnailsAdapter;
import com.pridatia.dslrforvivocamera.ImgFilter.ThumbnailsManager;
import com.pridatia.dslrforvivocamera.adapter.CustomAutoCompleteAdapter;
import com.pridatia.dslrforvivocamera.admodel.loadads;
import com.pridatia.dslrforvivocamera.model.Constant;
import com.pridatia.dslrforvivocamera.model.modelclass;
import com.pridatia.dslrforvivocamera.view.ShapedDraweeView;
import com.pridatia.dslrforvivocamera.view.SharedPreference;
import com.pridatia.dslrforvivocamera.view.Showpopup;
import com.pridatia.dslrforvivocamera.view.loadpopup;
import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.ZoomIconEvent;
import com.yalantis.ucrop.UCrop;
import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The activity serves as click listener for every tool button, as the autocomplete adapter's
 * removal callback, as the filter-thumbnail callback and as the TextWatcher on edttext.
 */
public class ActivityImageEditor extends AppCompatActivity implements View.OnClickListener, CustomAutoCompleteAdapter.AdapterremoveCallback, ThumbnailCallback, TextWatcher {
    private int[] mColors = {Color.BLACK, Color.WHITE};
    /**
     * Rebuilt by setsuggestion from suggestionlist, with one category string per entry, in the
     * same order.
     */
    String[] suggestions;
    @BindView(R.id.Cardtext)
    CardView Cardtext;
    @BindView(R.id.RvFramlist)
    RecyclerView RvFramlist;
    @BindView(R.id.RvPatternlist)
    RecyclerView RvPatternlist;
    @BindView(R.id.Rvthumbnails)
    RecyclerView Rvthumbnails;
    /**
     * Source for filter thumbnails and filter previews. It first holds imgBg's drawing cache from
     * setscreen, and createBitmap replaces it whenever the filter tool is tapped.
     */
    Bitmap bitmap;
    @BindView(R.id.cardScreen)
    CardView cardScreen;
    Dialog dialogSaveMemes;
    @BindView(R.id.edttext)
    AutoCompleteTextView edttext;
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.imgBg)
    ImageView imgBg;
    @BindView(R.id.imgBgblur)
    ImageView imgBgblur;
    @BindView(R.id.imgSticker)
    ImageView imgSticker;
    @BindView(R.id.imgadd)
    ShapedDraweeView imgadd;
    @BindView(R.id.imgdone)
    ImageView imgdone;
    @BindView(R.id.imgdown)
    ImageView imgdown;
    @BindView(R.id.llAddText)
    LinearLayout llAddText;
    @BindView(R.id.llCahngeText)
    LinearLayout llCahngeText;
    @BindView(R.id.llFilter)
    LinearLayout llFilter;
    @BindView(R.id.llTextColor)
    LinearLayout llTextColor;
    @BindView(R.id.llTextalign)
    LinearLayout llTextalign;
    @BindView(R.id.llTextbackground)
    LinearLayout llTextbackground;
    @BindView(R.id.llTextshadow)
    LinearLayout llTextshadow;
    @BindView(R.id.llTextstyle)
    LinearLayout llTextstyle;
    @BindView(R.id.llback)
    LinearLayout llback;
    @BindView(R.id.llbackground)
    LinearLayout llbackground;
    @BindView(R.id.llborder)
    LinearLayout llborder;
    @BindView(R.id.llcrop)
    LinearLayout llcrop;
    @BindView(R.id.llframe)
    LinearLayout llframe;
    @BindView(R.id.llframelist)
    LinearLayout llframelist;
    @BindView(R.id.llgradient)
    LinearLayout llgradient;
    @BindView(R.id.llpattern)
    LinearLayout llpattern;
    @BindView(R.id.llpatternlist)
    LinearLayout llpatternlist;
    @BindView(R.id.llremovetext)
    LinearLayout llremovetext;
    @BindView(R.id.llsticker)
    LinearLayout llsticker;
    @BindView(R.id.lltexteditor)
    LinearLayout lltexteditor;
    @BindView(R.id.lltextureshader)
    LinearLayout lltextureshader;
    @BindView(R.id.rlmainscreen)
    RelativeLayout rlmainscreen;
    @BindView(R.id.sbOpacitybar)
    SeekBar sbOpacitybar;
    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;
    /**
     * Target file for downloaded stickers. Each download writes to the same path, so the previous
     * download is overwritten.
     */
    File sdImageMainDirectory;
    /**
     * Set by a type-3 pattern tap to a mirrored tile shader built from the tapped resource.
     */
    Shader shader;
    SharedPreference sharedPreference;
    @BindView(R.id.sticker_view)
    StickerView stickerView;
    /**
     * URI of the picture currently shown. createBitmap decodes it, and the first filter thumbnail
     * reloads it to restore the unfiltered picture.
     */
    Uri tempuri;
    @BindView(R.id.textfullscreen)
    LinearLayout textfullscreen;
    @BindView(R.id.txtscrollView)
    LinearLayout txtscrollView;
    int savetype = 0;
    /**
     * One-element arrays holding imgBg's measured height and width. They stay 0 until the pre-draw
     * listener in setscreen writes them.
     */
    final int[] finalHeight = new int[1];
    final int[] finalWidth = new int[1];
    public String fontpath[] = {"font_ori_1.ttf", "font_ori_2.otf", "font_ori_3.ttf", "font_ori_4.ttf", "font_ori_5.ttf", "font_ori_6.otf", "font_ori_7.ttf"
            , "font_ori_8.ttf", "font_ori_9.ttf", "font_ori_10.otf", "font_ori_11.ttf", "font_ori_13.otf", "font_ori_14.otf", "font_ori_16.otf"
            , "font_ori_17.otf", "font_ori_18.ttf", "font_ori_19.otf", "font_ori_20.otf", "font_ori_21.otf", "font_ori_22.otf", "font_ori_23.otf"
            , "font_ori_24.otf", "font_ori_25.otf", "font_ori_26.otf", "font_ori_27.otf", "font_ori_28.otf", "font_ori_29.otf", "font_ori_30.otf"
            , "font_ori_32.otf", "font_ori_33.ttf", "font_ori_34.otf", "font_ori_35.otf", "font_ori_36.otf", "font_ori_37.otf"};

    /**
     * Position 0 of frame, layer and pattern is the same transparent entry. In a type-2 list,
     * tapping it hides the overlay instead of loading an image.
     */
    public int frame[] = {
            R.mipmap.ic_trans, R.mipmap.o1,};
    public int layer[] = {
            R.mipmap.ic_trans,
            R.mipmap.o1,
            R.mipmap.o2,
            R.mipmap.o3,
            R.mipmap.o4,
            R.mipmap.o5,
            R.mipmap.o6,
            R.mipmap.o7,
            R.mipmap.o8,
            R.mipmap.o9,
            R.mipmap.o10,
            R.mipmap.o11,
    };
    /**
     * Used with type 3 in RvPatternlist, where a tap makes a tile shader. Used with type 2 in
     * RvFramlist by the pattern button, where a tap shows the image as an overlay.
     */
    public int pattern[] = {
            R.mipmap.ic_trans,
            R.mipmap.o11,
            R.mipmap.o12,
            R.mipmap.o13,
            R.mipmap.o14,
            R.mipmap.o15,
            R.mipmap.o16,
            R.mipmap.o17,
            R.mipmap.o18,
            R.mipmap.o19,
            R.mipmap.o20,
            R.mipmap.o21,
            R.mipmap.o22,
            R.mipmap.o23,
            R.mipmap.o24,
            R.mipmap.o25,
            R.mipmap.o26,
            R.mipmap.o27,
            R.mipmap.o28,
            R.mipmap.o29,
            R.mipmap.o30,
            R.mipmap.o31,
            R.mipmap.o32,
            R.mipmap.o33,
            R.mipmap.o34,
            R.mipmap.o35,
            R.mipmap.o36,
            R.mipmap.o37,
            R.mipmap.o38,
            R.mipmap.o39,
            R.mipmap.o40,
            R.mipmap.o41,
            R.mipmap.o42,
            R.mipmap.o43,
            R.mipmap.o44,
            R.mipmap.o45,
    };


    public String TAG = "";
    int align = 1;
    boolean isfull = true;
    String encoded = "";
    /**
     * Initial content of edttext, set at the end of init.
     */
    String currenttext = "Enter text here";
    int x = 0;
    int y = 0;
    int shadowRadius = 6;
    float borderProgress = 1.5f;
    /**
     * Favourites loaded from SharedPreference. setsuggestion seeds it with four defaults when
     * storage returns null.
     */
    ArrayList<modelclass> suggestionlist = new ArrayList<>();
    /**
     * Set true once a gallery image is picked for cropping, and reset to false by the background
     * tool.
     */
    boolean isAddImage = false;
    private int color = Color.BLACK;

    /**
     * setRectToRect with CENTER picks one uniform scale, the smaller of the two box ratios, so the
     * whole image fits the box. Smaller images are scaled up. Example: 2000x1000 into a 1024x1024
     * box gives scale min(0.512, 1.024) = 0.512, so the result is 1024x512. A 500x250 source gives
     * scale 2.048 and also comes out at 1024x512.
     */
    public static Bitmap scaleBitmapAndKeepRatio(Bitmap targetBmp, int reqHeightInPixels, int reqWidthInPixels) {

        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, targetBmp.getWidth(), targetBmp.getHeight()), new RectF(0, 0, reqWidthInPixels, reqHeightInPixels), Matrix.ScaleToFit.CENTER);
        return Bitmap.createBitmap(targetBmp, 0, 0, targetBmp.getWidth(), targetBmp.getHeight(), matrix, true);
    }


    static {
        // Loaded once, when the class is initialised, so the native code used by the photo filter
        // pack is present before any thumbnail or preview is filtered.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * ButterKnife.bind must run before init, because init dereferences every bound view. The entry
     * transition is set before the layout is inflated.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_createimage);
        ButterKnife.bind(this);
        Fresco.initialize(getApplication());
        this.horizontalScrollView = findViewById(R.id.scrollView);
        this.sharedPreference = new SharedPreference();
        bannerads();
        init();
    }

    /**
     * Adds the view returned by the ad helper's addbanner to the banner_container layout.
     */
    void bannerads() {
        ((LinearLayout) findViewById(R.id.banner_container)).addView(loadads.getInstance().addbanner(this));
    }

    /**
     * init later sets this activity as llback's click listener, which replaces this binding. Both
     * paths end in onBackPressed.
     */
    @OnClick({R.id.llback})
    void callonback() {
        onBackPressed();
    }

    /**
     * Wires every tool's click listener to onClick, styles the opacity bar, then resolves and
     * loads the picture. It sets up the frame and pattern strips, configures stickers and fills
     * the text suggestions.
     */
    void init() {
        this.imgdown.setOnClickListener(this);
        this.llbackground.setOnClickListener(this);
        this.llTextColor.setOnClickListener(this);
        this.llTextstyle.setOnClickListener(this);
        this.llTextalign.setOnClickListener(this);
        this.llTextshadow.setOnClickListener(this);
        this.textfullscreen.setOnClickListener(this);
        this.lltexteditor.setOnClickListener(this);
        this.llTextbackground.setOnClickListener(this);
        this.llsticker.setOnClickListener(this);
        this.llFilter.setOnClickListener(this);
        this.imgdone.setOnClickListener(this);
        this.llAddText.setOnClickListener(this);
        this.llback.setOnClickListener(this);
        this.llCahngeText.setOnClickListener(this);
        this.llframe.setOnClickListener(this);
        this.llremovetext.setOnClickListener(this);
        this.lltextureshader.setOnClickListener(this);
        this.llborder.setOnClickListener(this);
        this.llgradient.setOnClickListener(this);
        this.llpattern.setOnClickListener(this);
        this.llcrop.setOnClickListener(this);
        this.sbOpacitybar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        this.sbOpacitybar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        this.sbOpacitybar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int opacity = 100;

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // progress is multiplied by 25 and passed to ImageView's 0–255 alpha. For example,
                // progress 4 sets the overlay alpha to 100.
                ActivityImageEditor.this.imgBgblur.setAlpha(progress * 25);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The extra is treated as a file path when such a file exists, and otherwise parsed as a
        // URI string, such as a content URI. It must be present, because new File(null) throws a
        // NullPointerException.
        String imageUri = getIntent().getStringExtra("imageUri");
        File imgFile = new File(imageUri);
        if (imgFile.exists()) {
            this.tempuri = Uri.fromFile(imgFile);
        } else {
            this.tempuri = Uri.parse(imageUri);
        }
        // The progress popup shown here is hidden by setscreen's Glide listener, on success and on
        // failure alike.
        loadpopup.getInstance().showprogress(this);
        setscreen(this.tempuri);
        this.RvFramlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.RvFramlist.setHasFixedSize(true);
        // Type 2 makes taps on frame entries show an overlay in imgBgblur.
        this.RvFramlist.setAdapter(new SnapRecyclerAdapter(this, this.frame, 2));
        this.RvPatternlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.RvPatternlist.setHasFixedSize(true);
        // Type 3 makes taps on pattern entries build a tile shader instead of showing an image.
        this.RvPatternlist.setAdapter(new SnapRecyclerAdapter(this, this.pattern, 3));
        setstickerview();
        this.edttext.setText(this.currenttext);
        setsuggestion();
    }

    /**
     * On first use, when stored favourites are null, the four defaults are added both to the list
     * and to storage, so later runs read them back. The suggestions array is then rebuilt, and the
     * dropdown is opened on focus, on touch and on text change. Any exception is printed and
     * leaves the field partly configured.
     */
    void setsuggestion() {
        try {
            this.suggestionlist = this.sharedPreference.getFavorites(this);
            if (this.suggestionlist == null) {
                this.suggestionlist = new ArrayList<>();
                modelclass item = new modelclass();
                item.setCategory("Good Morning");
                this.suggestionlist.add(item);
                this.sharedPreference.addFavorite(this, item);
                modelclass item2 = new modelclass();
                item2.setCategory("Good Night");
                this.suggestionlist.add(item2);
                this.sharedPreference.addFavorite(this, item2);
                modelclass item3 = new modelclass();
                item3.setCategory("Happy Birthday");
                this.suggestionlist.add(item3);
                this.sharedPreference.addFavorite(this, item3);
                modelclass item4 = new modelclass();
                item4.setCategory("Congratulations");
                this.suggestionlist.add(item4);
                this.sharedPreference.addFavorite(this, item4);
            }
            this.suggestions = new String[this.suggestionlist.size()];
            for (int i = 0; i < this.suggestionlist.size(); i++) {
                this.suggestions[i] = this.suggestionlist.get(i).getCategory();
            }
            this.edttext.setAdapter(new CustomAutoCompleteAdapter(this, this.suggestions));
            // A threshold of 0 lets the dropdown list every suggestion even when the field is
            // empty.
            this.edttext.setThreshold(0);
            this.edttext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        ActivityImageEditor.this.edttext.showDropDown();
                    }
                }
            });
            this.edttext.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    ActivityImageEditor.this.edttext.showDropDown();
                    // Returning false leaves the touch to the text field, so cursor placement and
                    // the keyboard still work after the dropdown opens.
                    return false;
                }
            });
            this.edttext.addTextChangedListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caching is turned off, so a URI whose file was rewritten, such as the fixed crop output
     * file, is decoded again instead of coming from cache. Each successful load also re-sizes the
     * layers and rebuilds the filter strip.
     */
    void setscreen(final Uri myuri) {
        this.tempuri = myuri;
        Glide.with(this).load(myuri).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).listener(new RequestListener<Uri, GlideDrawable>() {
            public boolean onException(Exception e, Uri model, Target<GlideDrawable> target, boolean isFirstResource) {
                if (e != null) {
                    e.printStackTrace();
                }
                loadpopup.getInstance().hideprogress();
                // Returning false keeps Glide's default failure handling for the target. The popup
                // is already hidden above.
                return false;
            }

            public boolean onResourceReady(GlideDrawable resource, Uri model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                loadpopup.getInstance().hideprogress();
                // The drawable is put into imgBg after this callback returns, so the 100 ms delay
                // and the pre-draw hook let layout measure the new image first.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Wait for the measured image size, then match the overlay views to it
                        ActivityImageEditor.this.imgBg.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            public boolean onPreDraw() {
                                // Removing the listener first makes the block run once per load.
                                // Left in place, it would resize the layers and rebuild the
                                // filters on every frame.
                                ActivityImageEditor.this.imgBg.getViewTreeObserver().removeOnPreDrawListener(this);
                                ActivityImageEditor.this.finalHeight[0] = ActivityImageEditor.this.imgBg.getMeasuredHeight();
                                ActivityImageEditor.this.finalWidth[0] = ActivityImageEditor.this.imgBg.getMeasuredWidth();
                                ActivityImageEditor.this.cardScreen.requestLayout();
                                // All four layers take the measured size, so stickers, overlay and
                                // background share the bounds of the card that is later captured
                                // for saving.
                                ActivityImageEditor.this.cardScreen.getLayoutParams().width = ActivityImageEditor.this.finalWidth[0];
                                ActivityImageEditor.this.cardScreen.getLayoutParams().height = ActivityImageEditor.this.finalHeight[0];
                                ActivityImageEditor.this.imgBg.getLayoutParams().width = ActivityImageEditor.this.finalWidth[0];
                                ActivityImageEditor.this.imgBg.getLayoutParams().height = ActivityImageEditor.this.finalHeight[0];
                                ActivityImageEditor.this.stickerView.getLayoutParams().width = ActivityImageEditor.this.finalWidth[0];
                                ActivityImageEditor.this.stickerView.getLayoutParams().height = ActivityImageEditor.this.finalHeight[0];
                                ActivityImageEditor.this.imgadd.getLayoutParams().width = ActivityImageEditor.this.finalWidth[0];
                                ActivityImageEditor.this.imgadd.getLayoutParams().height = ActivityImageEditor.this.finalHeight[0];
                                // The snapshot is taken after the sizes are set, and becomes
                                // bitmap for the thumbnail strip.
                                ActivityImageEditor.this.imgBg.buildDrawingCache();
                                ActivityImageEditor.this.bitmap = ActivityImageEditor.this.imgBg.getDrawingCache();
                                // Must follow the writes above, because bindDataToAdapter scales
                                // bitmap by finalWidth and finalHeight.
                                ActivityImageEditor.this.initHorizontalList();
                                ActivityImageEditor.this.imgadd.setController(Fresco.newDraweeControllerBuilder().setUri(myuri).build());
                                // Returning true lets the current draw go ahead.
                                return true;
                            }
                        });

                    }
                }, 100);
                return false;
            }
        }).into(this.imgBg);
    }

    /**
     * Picks the scale box by the bitmap's allocation size. Below 512000 bytes it fits into
     * 1024x1024 with quality 50. Otherwise the quality is 25600000 divided by the byte count. For
     * example, 4000000 bytes gives 6, and anything over 25600000 bytes gives 0, which is raised to
     * 1. The PNG bytes are stored Base64-encoded in encoded.
     */
    private void compressimage(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (BitmapCompat.getAllocationByteCount(this.bitmap) < 512000) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            scaleBitmapAndKeepRatio(this.bitmap, 1024, 1024).compress(Bitmap.CompressFormat.PNG, 50, baos);
            this.encoded = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
            return;
        }
        int compquality = 25600000 / BitmapCompat.getAllocationByteCount(this.bitmap);
        if (compquality == 0) {
            compquality = 1;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        scaleBitmapAndKeepRatio(this.bitmap, 512, 512).compress(Bitmap.CompressFormat.PNG, compquality, baos);
        this.encoded = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Every tap first slides down whichever of the four panels is open, then handles the tapped
     * tool. Tapping a tool therefore also closes a panel left open by another tool.
     */
    public void onClick(View v) {
        if (this.llframelist.getVisibility() == View.VISIBLE) {
            slideDown(this.llframelist);
        }
        if (this.llpatternlist.getVisibility() == View.VISIBLE) {
            slideDown(this.llpatternlist);
        }
        if (this.Rvthumbnails.getVisibility() == View.VISIBLE) {
            slideDown(this.Rvthumbnails);
        }
        if (this.Cardtext.getVisibility() == View.VISIBLE) {
            slideDown(this.Cardtext);
        }
        switch (v.getId()) {
            case R.id.imgdone:
                // Stickers are locked and the card's drawing cache is enabled before the card is
                // handed to the save dialog. onResume unlocks the stickers again.
                Constant.getInstance().file = null;
                this.stickerView.setLocked(true);
                this.cardScreen.setDrawingCacheEnabled(true);
                loadpopup.getInstance().saveMemesDialog(this.cardScreen, this, false);
                return;
            case R.id.imgdown:
                onBackPressed();
                return;
            case R.id.llFilter:
                // Replaces the thumbnail-sized snapshot with a full decode of tempuri, so filter
                // previews start from the screen-fitted picture. The result is null if decoding
                // fails.
                this.bitmap = null;
                this.bitmap = createBitmap(this.tempuri);
                if (this.Rvthumbnails.getVisibility() == View.VISIBLE) {
                    slideDown(this.Rvthumbnails);
                    return;
                } else {
                    slideUp(this.Rvthumbnails);
                    return;
                }
            case R.id.llback:
                onBackPressed();
                return;
            case R.id.llbackground:
                this.isAddImage = false;
                // Resets the crop flag and clears Fresco's image pipeline caches.
                Fresco.getImagePipeline().clearCaches();
                return;
            case R.id.llcrop:
                // The picked gallery image goes straight to UCrop, with output in the cache file
                // destination1.jpg. The cropped result returns through onActivityResult with
                // UCrop.REQUEST_CROP.
                RxImagePicker.with(this).requestImage(Sources.GALLERY).subscribe(new Consumer<Uri>() {
                    public void accept(@NonNull Uri uri) throws Exception {
                        ActivityImageEditor.this.isAddImage = true;
                        try {
                            ActivityImageEditor.this.isAddImage = true;
                            UCrop.of(uri, Uri.fromFile(new File(ActivityImageEditor.this.getCacheDir(), "destination1.jpg"))).start(ActivityImageEditor.this);
                        } catch (Exception e) {
                            try {
                                e.printStackTrace();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                });
                return;
            case R.id.llframe:
                // The frame, gradient and pattern buttons all reuse RvFramlist with type 2 and
                // only swap the array. A tap in any of them therefore sets or clears the imgBgblur
                // overlay.
                this.RvFramlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                this.RvFramlist.setHasFixedSize(true);
                this.RvFramlist.setAdapter(new SnapRecyclerAdapter(this, this.frame, 2));
                slideUp(this.llframelist);
                return;
            case R.id.llgradient:
                this.RvFramlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                this.RvFramlist.setHasFixedSize(true);
                this.RvFramlist.setAdapter(new SnapRecyclerAdapter(this, this.layer, 2));
                slideUp(this.llframelist);
                return;
            case R.id.llpattern:
                this.RvFramlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                this.RvFramlist.setHasFixedSize(true);
                this.RvFramlist.setAdapter(new SnapRecyclerAdapter(this, this.pattern, 2));
                slideUp(this.llframelist);
                return;
            case R.id.llsticker:
                // Request code 99 is answered in onActivityResult by downloading the returned
                // stickerurl.
                startActivityForResult(new Intent(this, ActivityStickerCategory.class), 99);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                return;
            case R.id.lltexteditor:
                Intent intent = new Intent(this, ActivityTextEditor.class);
                // Request code 111 is answered by adding Showpopup's bitmaptext as a sticker.
                intent.putExtra("text", "Your text here");
                startActivityForResult(intent, 111);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                return;
            case R.id.lltextureshader:
                // Toggles the pattern strip: a second tap on the button closes it.
                if (this.llpatternlist.getVisibility() != View.VISIBLE) {
                    slideUp(this.llpatternlist);
                } else {
                    slideDown(this.llpatternlist);
                }
                this.TAG = "T_tcolor";
                return;
            default:
                return;
        }
    }

    /**
     * Builds the three corner icons, each bound to its sticker event: delete, zoom and horizontal
     * flip. The sticker layer gets a fully transparent background so the picture beneath stays
     * visible, and it starts unlocked so stickers can be edited.
     */
    public void setstickerview() {
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp), 0);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), 1);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());
        BitmapStickerIcon resize = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), 3);
        resize.setIconEvent(new ZoomIconEvent());
        this.stickerView.setIcons(Arrays.asList(deleteIcon, resize, flipIcon));
        this.stickerView.setBackgroundColor(Color.parseColor("#00000000"));
        this.stickerView.setLocked(false);
        this.stickerView.setConstrained(true);
    }

    /**
     * Each block checks its own request code and RESULT_OK, so exactly the matching branch runs.
     * Branches read extras from data without a null check, so callers must return data with those
     * extras whenever they report RESULT_OK.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((resultCode == RESULT_OK && requestCode == 1005)) {
            // Request 1005 replaces the picture with the URI in the "url" extra and re-runs the
            // full load-and-measure sequence.
            setscreen(Uri.parse(data.getStringExtra("url")));
        }
        if (requestCode == 99 && resultCode == RESULT_OK) {
            new DownloadFile().execute(data.getStringExtra("stickerurl"));
        }
        if (requestCode == 111 && resultCode == RESULT_OK) {
            BitmapDrawable drawable = new BitmapDrawable(getResources(), Showpopup.getInstance().bitmaptext);
            this.stickerView.addSticker(new DrawableSticker(drawable));
        }
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // Request 100 adds Constant's erasebitmap as a new sticker.
            BitmapDrawable drawable = new BitmapDrawable(getResources(), Constant.getInstance().erasebitmap);
            this.stickerView.addSticker(new DrawableSticker(drawable));
        }
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // The cropped output replaces the picture through setscreen, which re-measures the
            // layers and rebuilds the filter strip for the new image.
            Uri imageUri = UCrop.getOutput(data);
            setscreen(imageUri);
            Fresco.newDraweeControllerBuilder().setUri(imageUri).build();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                }
            }, 1000);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            Throwable cropError = UCrop.getError(data);
        }
    }

    /**
     * Runs the two animations one after the other: the second panel starts bottom_up only when the
     * first has finished sliding down, so the two never overlap.
     */
    public void slideUpdown(final View view, final View show) {
        Animation bottomDown = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        view.startAnimation(bottomDown);
        bottomDown.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                Animation bottomUp = AnimationUtils.loadAnimation(ActivityImageEditor.this, R.anim.bottom_up);
                show.startAnimation(bottomUp);
                show.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The view is made visible before its animation starts, so the slide is seen. The close arrow
     * appears only after the panel has finished moving up.
     */
    public void slideUp(final View view) {
        view.setVisibility(View.VISIBLE);
        Animation bottomUp = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        view.startAnimation(bottomUp);
        bottomUp.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                ActivityImageEditor.this.imgdown.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The close arrow is hidden at once. The view is set GONE only when the animation ends, so it
     * stays visible while sliding out.
     */
    public void slideDown(final View view) {
        this.imgdown.setVisibility(View.GONE);
        Animation bottomDown = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        view.startAnimation(bottomDown);
        bottomDown.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Each press closes at most one panel, checked in the order pattern, frame, text card,
     * thumbnails. Only with all four closed does the activity finish, with its exit transition.
     */
    public void onBackPressed() {
        this.imgdown.setVisibility(View.GONE);
        dismissKeyboard();
        if (this.llpatternlist.getVisibility() == View.VISIBLE) {
            slideDown(this.llpatternlist);
        } else if (this.llframelist.getVisibility() == View.VISIBLE) {
            slideDown(this.llframelist);
        } else if (this.Cardtext.getVisibility() == View.VISIBLE) {
            slideDown(this.Cardtext);
        } else if (this.Rvthumbnails.getVisibility() == View.VISIBLE) {
            slideDown(this.Rvthumbnails);
        } else {
            overridePendingTransition(R.anim.slide_out_right, R.anim.slide_out_right);
            finish();
        }
    }

    /**
     * Keeps the RGB of color and swaps in the given alpha. For example, black with alpha 128
     * becomes 0x80000000.
     */
    private void setAlpha(int alpha) {
        updateResultData(Color.argb(alpha, Color.red(this.color), Color.green(this.color), Color.blue(this.color)));
    }

    void hideview(View v) {
        v.setVisibility(View.GONE);
    }

    /**
     * Gives the thumbnail strip a horizontal layout starting at position 0, then fills it.
     */
    private void initHorizontalList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.scrollToPosition(0);
        this.Rvthumbnails.setLayoutManager(layoutManager);
        this.Rvthumbnails.setHasFixedSize(true);
        bindDataToAdapter();
    }

    /**
     * Posted to the main handler, so it runs after the pre-draw callback that called it. The
     * thumbnail is a quarter of the measured size, using integer division: 1080x1350 gives
     * 270x337. finalWidth and finalHeight must therefore be at least 4, and bitmap must be
     * non-null, because this code runs outside the try block.
     */
    private void bindDataToAdapter() {
        final Context context = getApplication();
        this.cardScreen.getLayoutParams().width = this.finalWidth[0];
        this.cardScreen.getLayoutParams().height = this.finalHeight[0];
        new Handler().post(new Runnable() {
            public void run() {
                Bitmap thumbImage = Bitmap.createScaledBitmap(ActivityImageEditor.this.bitmap, ActivityImageEditor.this.finalWidth[0]/4, ActivityImageEditor.this.finalHeight[0]/4, false);
                // ThumbnailsManager is called statically, so its list is cleared first. Items from
                // an earlier load would otherwise be added to this load's filters.
                ThumbnailsManager.clearThumbs();
                for (Filter filter : FilterPack.getFilterPack(ActivityImageEditor.this.getApplicationContext())) {
                    ThumbnailItem item = new ThumbnailItem();
                    // Every filter item shares one thumbnail bitmap, and processThumbs turns them
                    // into the filtered previews.
                    item.image = thumbImage;
                    item.filter = filter;
                    ThumbnailsManager.addThumb(item);
                }
                try {
                    List<ThumbnailItem> thumbs = ThumbnailsManager.processThumbs(context);
                    // The adapter is set only when at least one thumbnail came back. An empty
                    // result leaves any earlier adapter in place.
                    if (thumbs.size() > 0) {
                        ThumbnailsAdapter mAdapter = new ThumbnailsAdapter(thumbs, ActivityImageEditor.this);
                        ActivityImageEditor.this.Rvthumbnails.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The old image is cleared first. Position 0 reloads the original URI. Any other position
     * scales bitmap to exactly the measured layer size, so the result fills the card, then applies
     * the tapped filter.
     */
    public void onThumbnailClick(Filter filter, int position) {
        this.imgBg.setImageBitmap(null);
        this.imgBg.setImageResource(0);

        if (position > 0) {
            Bitmap scaled = Bitmap.createScaledBitmap(this.bitmap, this.finalWidth[0], this.finalHeight[0], false);
            this.imgBg.setImageBitmap(filter.processFilter(scaled));
        } else {
            this.imgBg.setImageURI(this.tempuri);
        }
    }

    /**
     * Reopens the suggestion dropdown whenever the field has text.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            if (s.toString().length() != 0) {
                this.edttext.showDropDown();
            }
            for (char c : s.toString().toCharArray()) {
                if (!(Character.UnicodeBlock.of(c) == Character.UnicodeBlock.BASIC_LATIN)) {
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlocks stickers again after the lock applied when saving started.
     */
    protected void onResume() {
        super.onResume();
        this.stickerView.setLocked(false);
    }

    /**
     * Non-empty text is stored as a favourite, so it shows up as a suggestion next time.
     * Whitespace-only text counts as non-empty.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (!this.edttext.getText().toString().equals("")) {
            modelclass item = new modelclass();
            item.setCategory(this.edttext.getText().toString());
            this.sharedPreference.addFavorite(this, item);
        }
    }

    /**
     * The adapter has already removed the entry from storage, so the suggestions are rebuilt from
     * storage here.
     */
    public void onMethodCallbackforremove(int position) {
        setsuggestion();
    }

    /**
     * Hides the keyboard using edttext's window token. Failures are printed and ignored.
     */
    public void dismissKeyboard() {
        try {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.edttext.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the whole image, rotates it by the EXIF angle read from its file path, then fits it
     * to the screen. Orientations other than 90, 180 and 270, such as flips, leave the angle at 0.
     * Any exception, including OutOfMemoryError, returns whatever result held at that moment. That
     * is null if decoding failed, or the unrotated image if EXIF reading failed.
     */
    private Bitmap createBitmap(Uri imgpath) {
        Bitmap result = null;
        try {
            result = MediaStore.Images.Media.getBitmap(getContentResolver(), imgpath);
            if (result != null) {
                int orientation = new ExifInterface(getPath(imgpath)).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                int angle = 0;
                if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    angle = 180;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    angle = 90;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    angle = 270;
                }
                Matrix matrix = new Matrix();
                matrix.postRotate(angle);
                result = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), matrix, true);
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int height = metrics.heightPixels;
                int width = metrics.widthPixels;
                // On a 1080x1920 screen: 4000x3000 is larger on both sides, so it is fitted into
                // the screen at 1080x810. 800x3000 is only too tall, so it is fitted into 800x1920
                // at 512x1920. 2000x1000 is only too wide, so it is fitted into 1080x1000 at
                // 1080x540. An image within both limits is left as it is.
                if (result.getWidth() <= width || result.getHeight() <= height) {
                    if (result.getHeight() > height) {
                        result = resize(result, result.getWidth(), height);
                    } else if (result.getWidth() > width) {
                        result = resize(result, width, result.getHeight());
                    }
                } else {
                    result = resize(result, width, height);
                }
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Looks up the image's file path through the DATA column. A null cursor falls back to the
     * URI's own path. The cursor must have a row: with none, getString throws, and createBitmap's
     * catch turns that into an unrotated result.
     */
    public String getPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(columnIndex);
    }

    /**
     * Scales uniformly to the largest size that fits inside the box. Example: 4000x3000 into
     * 1080x1920 gives ratioBitmap 1.333 and ratioMax 0.5625. Since ratioMax is not larger, width
     * stays 1080 and height becomes 1080 / 1.333 = 810. Non-positive limits return the image
     * unchanged.
     */
    private Bitmap resize(Bitmap image, int maxWidth, int maxHeight) {
        if (maxHeight <= 0 || maxWidth <= 0) {
            return image;
        }
        float ratioBitmap = (float) image.getWidth() / image.getHeight();
        float ratioMax = (float) maxWidth / maxHeight;
        int width = maxWidth;
        int height = maxHeight;
        if (ratioMax > ratioBitmap) {
            width = (int) (maxHeight * ratioBitmap);
        } else {
            height = (int) (maxWidth / ratioBitmap);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Configures UCrop for free-style cropping with its bottom controls shown, and colours the
     * status bar, toolbar and toolbar widgets from app resources.
     */
    private UCrop advancedConfig(@android.support.annotation.NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.white));
        return uCrop.withOptions(options);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
    }

    private void updateResultData(int color) {
    }

    /**
     * type sets what a tap does. 3 builds a tile shader and ignores position 0. 1 adds the image
     * as a sticker and closes the panel. Any other value shows the image in the imgBgblur overlay,
     * and position 0 hides that overlay.
     */
    public class SnapRecyclerAdapter extends RecyclerView.Adapter<SnapRecyclerAdapter.ReyclerViewHolder> {
        int type = 1;
        private LayoutInflater layoutInflater;
        private int[] items;

        public SnapRecyclerAdapter(Context context, int[] limitList, int type) {
            this.layoutInflater = LayoutInflater.from(context);
            this.items = limitList;
            this.type = type;
        }

        public ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ReyclerViewHolder(this.layoutInflater.inflate(R.layout.shapetlistitem, parent, false));
        }

        public void onBindViewHolder(ReyclerViewHolder holder, final int position) {
            // The list images are resource ids, loaded by Glide with source-level disk caching.
            Glide.with(ActivityImageEditor.this).load(this.items[position]).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.Imgsticker);
            holder.Imgsticker.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (SnapRecyclerAdapter.this.type == 3) {
                        if (position != 0) {
                            // The resource is decoded at full size and tiled with MIRROR on both
                            // axes, so neighbouring tiles reflect each other at their edges.
                            Bitmap tile = BitmapFactory.decodeResource(getResources(), SnapRecyclerAdapter.this.items[position]);
                            Shader.TileMode tileMode = Shader.TileMode.MIRROR;
                            ActivityImageEditor.this.shader = new BitmapShader(tile, tileMode, tileMode);
                        }
                    } else if (SnapRecyclerAdapter.this.type == 1) {
                        Drawable drawable = ContextCompat.getDrawable(ActivityImageEditor.this, SnapRecyclerAdapter.this.items[position]);
                        DrawableSticker drawableSticker = new DrawableSticker(drawable);
                        ActivityImageEditor.this.stickerView.addSticker(drawableSticker);
                        // Closes the panel through the back logic once the sticker has been
                        // placed.
                        ActivityImageEditor.this.onBackPressed();
                    } else if (position == 0) {
                        ActivityImageEditor.this.imgBgblur.setVisibility(View.GONE);
                    } else {
                        // The overlay is loaded before being made visible. Its opacity comes from
                        // the seek bar's alpha setting.
                        Glide.with(ActivityImageEditor.this).load(SnapRecyclerAdapter.this.items[position]).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ActivityImageEditor.this.imgBgblur);
                        ActivityImageEditor.this.imgBgblur.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        public int getItemCount() {
            return this.items.length;
        }

        /**
         * Holds the thumbnail image and progress bar views found in shapetlistitem.
         */
        class ReyclerViewHolder extends RecyclerView.ViewHolder {
            private ImageView Imgsticker;
            ProgressBar progressbar;

            private ReyclerViewHolder(View itemView) {
                super(itemView);
                this.Imgsticker = itemView.findViewById(R.id.imgShape);
                this.progressbar = itemView.findViewById(R.id.progressbar);
            }
        }
    }

    /**
     * Downloads the sticker URL to a fixed file on external storage in the background. It returns
     * the file's absolute path, or null on any failure. onPostExecute then scans the file and,
     * after a delay, adds it as a sticker.
     */
    private class DownloadFile extends AsyncTask<String, Integer, String> {
        protected void onPreExecute() {
            super.onPreExecute();
            loadpopup.getInstance().showprogress(ActivityImageEditor.this);
        }

        protected String doInBackground(String... params) {
            try {
                URL url = new URL(params[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // The content length sets the progress percentage. With 50000 bytes, 25000 read
                // gives 50. A length of 0 makes the division throw ArithmeticException, which the
                // catch turns into a null result.
                int lengthOfFile = connection.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream());
                // mkdirs creates any missing folders and has no effect if they already exist.
                File folder = new File(Environment.getExternalStorageDirectory() + File.separator + "Share Images" + File.separator + "sent" + File.separator);
                folder.mkdirs();
                ActivityImageEditor.this.sdImageMainDirectory = new File(folder, "tempImg.jpg");
                FileOutputStream output = new FileOutputStream(ActivityImageEditor.this.sdImageMainDirectory);
                byte[] data = new byte[1024];
                long total = 0;
                // Copies the stream in 1024-byte chunks until read returns -1 at end of stream.
                while (true) {
                    int count = input.read(data);
                    if (count == -1) {
                        break;
                    }
                    total += count;
                    publishProgress((int) ((100 * total) / lengthOfFile));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
                return ActivityImageEditor.this.sdImageMainDirectory.getAbsolutePath();
            } catch (Exception e) {
            }
            // Reached only after an exception. The null result makes onPostExecute hide the
            // progress popup and show the failure toast.
            return null;
        }

        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            if (file_url == null) {
                loadpopup.getInstance().hideprogress();
                Toast.makeText(ActivityImageEditor.this, "Sticker could not be downloaded", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // Registers the downloaded file with the media scanner. Nothing is done when the
                // scan completes.
                MediaScannerConnection.scanFile(ActivityImageEditor.this, new String[]{file_url}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String s, Uri uri) {
                    }
                });
                // After a two-second delay, the progress popup is hidden and the file is decoded
                // and added to the sticker layer as a new drawable sticker.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        loadpopup.getInstance().hideprogress();
                        Bitmap bitmap = BitmapFactory.decodeFile(file_url);
                        DrawableSticker drawableSticker = new DrawableSticker(new BitmapDrawable(ActivityImageEditor.this.getResources(), bitmap));
                        ActivityImageEditor.this.stickerView.addSticker(drawableSticker);
                    }
                }, 2000);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
