/*
 * Turns the bitmap held by loadpopup into a pencil-sketch picture and shows it, lets the user lay
 * one of loadpopup's texture thumbnails over it, and saves through loadpopup's save dialog. The
 * pixels go grey, a blurred negative of that grey is made with Activityblur.boxblur, and the two
 * are merged by colour dodge, all once in onCreate. loadpopup's bitmap must be set before this
 * screen starts.
 */
package com.pridatia.dslrforvivocamera.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pridatia.dslrforvivocamera.R;
import com.pridatia.dslrforvivocamera.admodel.loadads;
import com.pridatia.dslrforvivocamera.blur.Activityblur;
import com.pridatia.dslrforvivocamera.view.loadpopup;

public class ActivitySketch extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sketch);
        LinearLayout layout = findViewById(R.id.banner_container);
        layout.addView(loadads.getInstance().addbanner(this));
        Bitmap bitmap = loadpopup.getInstance().bitmap;
        int screen = getResources().getDisplayMetrics().widthPixels;
        // Pictures wider than the screen are scaled down to its width with the aspect kept, which
        // also bounds the pixel arrays below; e.g. 2160x1440 on a 1080 px screen becomes 1080x720.
        if (bitmap.getWidth() > screen) {
            bitmap = Bitmap.createScaledBitmap(bitmap, screen, bitmap.getHeight() * screen / bitmap.getWidth(), true);
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] grey = new int[w * h], inverse = new int[w * h];
        bitmap.getPixels(grey, 0, w, 0, 0, w, h);
        for (int i = 0; i < grey.length; i++) {
            int c = grey[i];
            // Grey is the plain average of red, green and blue, 0 to 255; e.g. (200, 60, 40) gives
            // 100.
            grey[i] = ((c >> 16 & 255) + (c >> 8 & 255) + (c & 255)) / 3;
            // The negative of the grey, opaque, with the same value copied into all three channels
            // by the multiply; grey 100 gives 155, i.e. 0xFF9B9B9B.
            inverse[i] = 0xFF000000 | (255 - grey[i]) * 0x010101;
        }
        // With radius 8, each pixel becomes the mean of a 17 px run across, then a 17 px run down,
        // of the negative.
        inverse = Activityblur.boxblur(inverse, w, h, 8);
        // colour dodge of the grey picture with its blurred inverse
        for (int i = 0; i < grey.length; i++) {
            int b = inverse[i] & 255;
            // In flat areas the blurred negative b equals 255 minus grey, so v = g*255/g = 255 and
            // they turn white; near edges b differs and dark lines stay. A b of 255 would divide
            // by zero, so it maps straight to white; e.g. grey 100 with b 155 gives 255, with b
            // 100 gives 164.
            int v = b == 255 ? 255 : Math.min(255, grey[i] * 255 / (255 - b));
            grey[i] = 0xFF000000 | v * 0x010101;
        }
        ((ImageView) findViewById(R.id.ivSketch)).setImageBitmap(Bitmap.createBitmap(grey, w, h, Bitmap.Config.ARGB_8888));

        final ImageView ivTexture = findViewById(R.id.ivTexture);
        LinearLayout textures = findViewById(R.id.llTextures);
        // 60 dp in pixels, so thumbnails have the same physical size on any screen density; e.g.
        // density 2 gives 120 px.
        int size = (int) (60 * getResources().getDisplayMetrics().density);
        for (final Drawable drawable : loadpopup.getInstance().getsketchthumb(this)) {
            ImageView thumb = new ImageView(this);
            thumb.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumb.setImageDrawable(drawable);
            thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // a copy: one drawable can't be sized for two views
                    ivTexture.setImageDrawable(drawable.getConstantState().newDrawable());
                }
            });
            textures.addView(thumb);
        }
        findViewById(R.id.ivSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view passed is rlSketch, the layout holding the sketch; ChooserTest checks
                // the saved JPEG has that view's width and that the editor opens next.
                loadpopup.getInstance().saveMemesDialog(findViewById(R.id.rlSketch), ActivitySketch.this, true);
            }
        });
    }
}
