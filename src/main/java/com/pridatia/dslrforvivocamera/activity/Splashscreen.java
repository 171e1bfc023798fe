/*
 * Shows a full-screen splash layout, starts loading interstitial ads through two singletons and
 * relaxes the StrictMode thread policy. After a one-second delay it checks connectivity. When
 * online it opens ActivityHome and finishes. When offline it shows a dialog that cannot be
 * cancelled; either button checks connectivity again and then either opens the home page or runs
 * the default back handling.
 */
package com.pridatia.dslrforvivocamera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.pridatia.dslrforvivocamera.R;
import com.pridatia.dslrforvivocamera.admodel.fullads;
import com.pridatia.dslrforvivocamera.admodel.loadads;
import com.pridatia.dslrforvivocamera.model.ConnectionDetector;
import com.shashank.sony.fancydialoglib.Animation;
import com.shashank.sony.fancydialoglib.FancyAlertDialog;
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;
import com.shashank.sony.fancydialoglib.Icon;

public class Splashscreen extends AppCompatActivity {

    Context context;
    ConnectionDetector connectionDetector;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView adds content, or the
        // framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.layout_splash);

        // Both ad loaders receive this activity at startup, so their interstitials can load during
        // the splash delay.
        loadads.getInstance().loadintertialads(this);
        fullads.getInstance().loadintertialads(this);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        context = this;

        // Any device that can run this app is above API 9, so this branch runs in practice.
        if (Build.VERSION.SDK_INT > 9) {
            // permitAll turns off the thread-policy checks, so no disk or network call on the main
            // thread triggers a StrictMode penalty.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // The detector is created before the delayed runnable, which reads it both at the first
        // check and again from the dialog buttons.
        connectionDetector = new ConnectionDetector(Splashscreen.this);

        // The Handler is created on the main thread inside onCreate, so the runnable runs on the
        // UI thread about 1000 ms later, when it is safe to show a dialog or start an activity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (!connectionDetector.isConnectingToInternet()){
                    new FancyAlertDialog.Builder(Splashscreen.this)
                            .setTitle(getString(R.string.noInterNetConnect))
                            .setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent))  //Don't pass R.color.colorvalue
                            .setMessage(getString(R.string.no_internet_body))
                            .setPositiveBtnBackground(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent))  //Don't pass R.color.colorvalue
                            .setPositiveBtnText(getString(R.string.ok))
                            .setAnimation(Animation.POP)
                            .isCancellable(false)
                            .setNegativeBtnText(getString(R.string.cancel))
                            .setIcon(R.mipmap.ic_no_connect, Icon.Visible)
                            .OnPositiveClicked(new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {
                                    // Connectivity is checked again at click time, so a connection
                                    // restored while the dialog was open still leads to the home
                                    // page.
                                    if (connectionDetector.isConnectingToInternet()){
                                        HomePage();
                                    } else {
                                        // Without a connection, the default back handling of the
                                        // activity runs, which finishes the splash.
                                        onBackPressed();
                                    }
                                }
                            })
                            .OnNegativeClicked(new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {
                                    // Same logic as the positive button, so both buttons behave
                                    // the same.
                                    if (connectionDetector.isConnectingToInternet()){
                                        HomePage();
                                    } else {
                                        onBackPressed();
                                    }
                                }
                            })
                            .build();

                } else {

                    HomePage();
                }


            }
        }, 1000);
    }

    /**
     * finish() takes the splash off the back stack, so pressing back on the home screen does not
     * return here.
     */
    private void HomePage() {
        Intent intent = new Intent(Splashscreen.this, ActivityHome.class);
        startActivity(intent);
        finish();
    }
}
