/*
 * Shows a picture with a sharp focus circle and a blurred rest, where a seek bar sets the blur
 * radius and touching the picture moves the circle, then saves through loadpopup's save dialog.
 * The picture is loaded from the "path" extra and its pixels kept in sharp; blurred holds the
 * whole picture blurred at the current radius. Each radius change recomputes blurred, and both
 * radius changes and touches call showfocus, which copies the sharp circle onto blurred and shows
 * the result. boxblur is static and also used by ActivitySketch.
 */
package com.pridatia.dslrforvivocamera.blur;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.pridatia.dslrforvivocamera.R;
import com.pridatia.dslrforvivocamera.admodel.loadads;
import com.pridatia.dslrforvivocamera.operator.ImageLoadOperation;
import com.pridatia.dslrforvivocamera.view.loadpopup;

public class Activityblur extends AppCompatActivity {
    ImageView ivBlur;
    /**
     * sharp holds the loaded picture's ARGB pixels row by row; blurred is replaced as a whole,
     * never edited, so showfocus can start from it each time.
     */
    int[] sharp, blurred;
    /**
     * Size of the loaded bitmap, and the focus centre (cx, cy) in bitmap pixels, not view pixels.
     */
    int w, h, cx, cy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blur);
        LinearLayout layout = findViewById(R.id.banner_container);
        layout.addView(loadads.getInstance().addbanner(this));
        // The path is set on an ImageLoadOperation before the static getThumbnailBitmap is asked
        // for a bitmap for the screen's width.
        new ImageLoadOperation().setSourceImagePath(getIntent().getStringExtra("path"));
        Bitmap bitmap = ImageLoadOperation.getThumbnailBitmap(getResources().getDisplayMetrics().widthPixels);
        w = bitmap.getWidth();
        h = bitmap.getHeight();
        // The focus starts at the middle of the picture.
        cx = w / 2;
        cy = h / 2;
        sharp = new int[w * h];
        bitmap.getPixels(sharp, 0, w, 0, 0, w, h);
        ivBlur = findViewById(R.id.ivBlur);
        SeekBar seekBar = findViewById(R.id.sbBlur);
        // The first view uses the seek bar's starting progress as radius; at 0 boxblur returns a
        // copy, so the picture is sharp all over.
        blurred = boxblur(sharp, w, h, seekBar.getProgress());
        showfocus();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The whole picture is blurred again on every progress step; the cost grows with
                // the pixel count but not with the radius, since boxpass slides its sums.
                blurred = boxblur(sharp, w, h, progress);
                showfocus();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        ivBlur.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Maps the touch from view coordinates to bitmap pixels; e.g. a 640 px wide view
                // showing a 320 px bitmap turns x 120 into cx 60.
                cx = (int) (event.getX() * w / view.getWidth());
                cy = (int) (event.getY() * h / view.getHeight());
                showfocus();
                // Returning true keeps the gesture, so the following move events also come here
                // and dragging moves the focus.
                return true;
            }
        });
        findViewById(R.id.ivSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadpopup.getInstance().saveMemesDialog(ivBlur, Activityblur.this, true);
            }
        });
    }

    // sharp inside the focus circle around (cx, cy), blurred outside
    void showfocus() {
        // Works on a copy so blurred stays whole for the next tap or drag.
        int[] out = blurred.clone();
        // The focus radius is a quarter of the shorter side; 320x240 gives 60 px.
        int r = Math.min(w, h) / 4;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Compares squared distances, avoiding a square root; with r 60, a pixel 36 right
                // and 48 down is just inside (1296 + 2304 = 3600).
                if ((x - cx) * (x - cx) + (y - cy) * (y - cy) <= r * r) {
                    out[y * w + x] = sharp[y * w + x];
                }
            }
        }
        ivBlur.setImageBitmap(Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888));
    }

    // box blur of ARGB pixels with radius r: a horizontal then a vertical pass of running sums
    public static int[] boxblur(int[] pixels, int w, int h, int r) {
        // The first pass blurs each row (length w, h rows, neighbours 1 apart, rows w apart); the
        // second treats each column as a line (length h, w columns, neighbours w apart, columns 1
        // apart). An r of 0 gives back a copy.
        return boxpass(boxpass(pixels, w, h, r, 1, w), h, w, r, w, 1);
    }

    // blurs each of the lines (len pixels, step apart; lines stride apart), edges repeated
    private static int[] boxpass(int[] in, int len, int lines, int r, int step, int stride) {
        // out starts at zero, so each channel can be ORed into place in the loop below.
        int[] out = new int[in.length];
        for (int l = 0; l < lines; l++) {
            int base = l * stride;
            // Shifts 0, 8, 16 and 24 pick blue, green, red and alpha; alpha is averaged too, so an
            // opaque picture stays opaque.
            for (int shift = 0; shift < 32; shift += 8) {
                int sum = 0;
                for (int i = -r; i <= r; i++) {
                    // Sums the window around index 0, with indices below 0 clamped to the first
                    // pixel; e.g. r 2 sums p0 three times, then p1 and p2.
                    sum += in[base + Math.min(Math.max(i, 0), len - 1) * step] >>> shift & 255;
                }
                for (int i = 0; i < len; i++) {
                    // The window always holds 2r + 1 values, repeated edges included, so this is
                    // its mean; the sum is at most 255 * (2r + 1).
                    out[base + i * step] |= sum / (2 * r + 1) << shift;
                    // Slides the window one step by adding the pixel entering at i + r + 1 and
                    // dropping the one leaving at i - r, both clamped to the line, so each output
                    // costs the same whatever r is.
                    sum += (in[base + Math.min(i + r + 1, len - 1) * step] >>> shift & 255)
                            - (in[base + Math.max(i - r, 0) * step] >>> shift & 255);
                }
            }
        }
        return out;
    }
}
