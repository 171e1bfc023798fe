/*
 * Previews an image passed as an imageUri string and forwards it to ActivityImageEditor when the
 * user taps done. The string may be a file path or a Uri; onCreate turns either into tempuri,
 * shows the loadpopup progress, and after a fixed 1700 ms delay loads tempuri with Glide, hiding
 * the progress when the load succeeds or fails. Done passes tempuri on under the same extra key
 * and finishes this screen.
 */
package com.pridatia.dslrforvivocamera.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pridatia.dslrforvivocamera.R;
import com.pridatia.dslrforvivocamera.admodel.loadads;
import com.pridatia.dslrforvivocamera.view.loadpopup;

import java.io.File;

public class PriviewCameraIMageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_priview_camera_image);
        bannerads();
        findViewById(R.id.Imgback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.imgdone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PriviewCameraIMageActivity.this,
                        ActivityImageEditor.class);
                // tempuri is assigned later in onCreate, but clicks are not handled until onCreate
                // returns, so it is set by the time this runs.
                intent.putExtra("imageUri", tempuri.toString());
                startActivity(intent);
                // Finishing removes the preview from the back stack, so going back from the editor
                // skips it.
                finish();
            }
        });
        final ImageView imageView = findViewById(R.id.ivPreview);
        // The extra must be present, since new File throws on a null path.
        String imageUri = getIntent().getStringExtra("imageUri");
        File file = new File(imageUri);
        if (file.exists()) {
            tempuri = Uri.fromFile(file);
        } else {
            tempuri = Uri.parse(imageUri);
        }
        loadpopup.getInstance().showprogress(this);

        // The no-argument Handler posts to the main thread, so the load runs on the UI thread 1700
        // ms later while the progress popup shows.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both caches are bypassed, so the image is decoded from its source each time and
                // not from a copy Glide kept earlier.
                Glide.with(PriviewCameraIMageActivity.this)
                        .load(tempuri).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                        .listener(new RequestListener<Uri, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, Uri model, Target<GlideDrawable> target, boolean isFirstResource) {
                                if (e != null) {
                                    e.printStackTrace();
                                }
                                loadpopup.getInstance().hideprogress();
                                // Returning false in both callbacks leaves Glide's default
                                // handling in place, so the image or error state is still applied
                                // to imageView.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, Uri model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                loadpopup.getInstance().hideprogress();
                                return false;
                            }
                        }).into(imageView);
            }
        }, 1700);
    }

    /**
     * Assigned in onCreate before the delayed load and before any done tap can run.
     */
    Uri tempuri;
    void bannerads() {
        LinearLayout linearLayout = findViewById(R.id.banner_container);
        linearLayout.addView(loadads.getInstance().addbanner(PriviewCameraIMageActivity.this));
    }
}
