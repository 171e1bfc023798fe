/*
 * Acts as the home screen: cards lead to camera capture, gallery crop and edit, the saved-images
 * grid, a sketch effect or a blur editor, and another sends a share intent. Most routes first call
 * fullads.showad and navigate only inside its callback. Gallery and blur both pick an image with
 * RxImagePicker and crop it with UCrop into the same cache file; the crop result arrives in
 * onActivityResult, where the isblur field, set by whichever button started the flow, chooses
 * between ActivityImageEditor and Activityblur.
 */
package com.pridatia.dslrforvivocamera.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.pridatia.dslrforvivocamera.CameraActivity;
import com.pridatia.dslrforvivocamera.R;
import com.pridatia.dslrforvivocamera.admodel.fullads;
import com.pridatia.dslrforvivocamera.admodel.loadads;
import com.pridatia.dslrforvivocamera.blur.Activityblur;
import com.pridatia.dslrforvivocamera.view.loadpopup;
import com.mlsdev.rximagepicker.RxImageConverters;
import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;
import com.yalantis.ucrop.UCrop;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;

public class ChooesActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooes);
        bannerads();
        findViewById(R.id.cvCamera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera opens only when the ad callback runs, so this route depends on
                // fullads calling it.
                fullads.getInstance().showad(ChooesActivity.this, new fullads.MyCallbackfinal() {
                    @Override
                    public void callbackCallfinal() {
                        startActivity(new Intent(ChooesActivity.this, CameraActivity.class));
                    }
                });
            }
        });
        findViewById(R.id.cvGallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxImagePicker.with(ChooesActivity.this).requestImage(Sources.GALLERY).subscribe(new Consumer<Uri>() {
                    @Override
                    public void accept(@NonNull Uri uri) throws Exception {
                        // Cleared so the coming crop result opens the image editor; cropping
                        // starts right after this, so the flag is set before onActivityResult
                        // reads it.
                        isblur = false;
                        try {
                            // UCrop.start opens the crop screen with UCrop.REQUEST_CROP as request
                            // code, so the cropped image comes back through onActivityResult; each
                            // crop overwrites destination1.jpg in the cache folder.
                            UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), "destination1.jpg")))
                                    .start(ChooesActivity.this);
                        } catch (Exception exception) {
                            try {
                                exception.printStackTrace();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                    }
                });
            }
        });
        findViewById(R.id.ivShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    // Shares plain text: the app name as subject and a store listing link built
                    // from the package name; any exception while sharing is ignored.
                    shareIntent.setType("text/plain");
                    String shareSub = getString(R.string.app_name);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, " https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                }
            }
        });
        findViewById(R.id.ivOwn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fullads.getInstance().showad(ChooesActivity.this, new fullads.MyCallbackfinal() {
                    @Override
                    public void callbackCallfinal() {
                        startActivity(new Intent(ChooesActivity.this, Activity_own.class));
                    }
                });

            }
        });


        findViewById(R.id.sketcheffect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flatMap turns the picked Uri into a decoded Bitmap before the consumer runs;
                // this route skips both cropping and the ad.
                RxImagePicker.with(ChooesActivity.this).requestImage(Sources.GALLERY).flatMap(new Function<Uri, ObservableSource<Bitmap>>() {
                    @Override
                    public ObservableSource<Bitmap> apply(@NonNull Uri uri) throws Exception {
                        return RxImageConverters.uriToBitmap(ChooesActivity.this, uri);
                    }
                }).subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(@NonNull Bitmap bitmap) throws Exception {
                        // ActivitySketch gets the bitmap through the loadpopup singleton; the
                        // intent carries no extras.
                        loadpopup.getInstance().bitmap = bitmap;
                        Intent intent = new Intent(ChooesActivity.this, ActivitySketch.class);
                        startActivity(intent);
                    }
                });
            }
        });


        findViewById(R.id.blurimage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the ad and the picker so that the crop result is routed to
                // Activityblur.
                isblur = true;
                fullads.getInstance().showad(ChooesActivity.this, new fullads.MyCallbackfinal() {
                    @Override
                    public void callbackCallfinal() {
                        RxImagePicker.with(ChooesActivity.this).requestImage(Sources.GALLERY).subscribe(new Consumer<Uri>() {
                            @Override
                            public void accept(@NonNull Uri uri) throws Exception {

                                try {
                                    UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), "destination1.jpg")))
                                            .start(ChooesActivity.this);
                                } catch (Exception exception) {
                                    try {
                                        exception.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                });
            }
        });


    }

    /**
     * Chooses the destination of the next crop result: false for the image editor, true for the
     * blur screen.
     */
    boolean isblur = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled crops and results with other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == UCrop.REQUEST_CROP) {
                // The Uri of the cropped output, the file Uri given to UCrop.of, e.g.
                // destination1.jpg in the cache folder.
                final Uri resultUri = UCrop.getOutput(data);
                if (!isblur) {
                    fullads.getInstance().showad(ChooesActivity.this, new fullads.MyCallbackfinal() {
                        @Override
                        public void callbackCallfinal() {
                            Intent intent = new Intent(ChooesActivity.this,
                                    ActivityImageEditor.class);
                            // The editor receives the Uri as a string under imageUri; resultUri is
                            // final so the ad callback can use it later.
                            intent.putExtra("imageUri", resultUri.toString());
                            startActivity(intent);

                        }
                    });

                } else {
                    Intent blurIntent = new Intent(this, Activityblur.class);
                    // Activityblur receives a plain file path under path, taken from the file Uri.
                    blurIntent.putExtra("path", resultUri.getPath());
                    startActivity(blurIntent);
                }

            }
        }
    }

    void bannerads() {
        LinearLayout linearLayout = findViewById(R.id.rl_adview);
        // Clearing first keeps the container at one banner if this runs again.
        linearLayout.removeAllViews();
        linearLayout.addView(loadads.getInstance().addbanner(ChooesActivity.this));
    }
}
