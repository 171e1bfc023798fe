/*
 * Shows full-screen Facebook interstitial ads from a singleton, switching between two ad unit ids
 * on successive loads. loadintertialads creates a new InterstitialAd on each call and tracks
 * progress in isloading. The listener clears isloading on load or error and starts a reload after
 * each dismissal. displayInterstitial shows a loaded ad and leaves the caller's callback for
 * onInterstitialDismissed; otherwise it runs the callback at once. showad wraps this in an "Ads
 * Loading" dialog, waits 2000 ms, calls displayInterstitial, then dismisses the dialog and runs
 * its final callback once.
 */
package com.pridatia.dslrforvivocamera.admodel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.pridatia.dslrforvivocamera.R;

public class fullads {
    public boolean isfb = true;
    /**
     * Flips on every loadintertialads call: true picks fb_interstial and sets false, and false
     * picks fb_interstial_sec and sets true, so the calls alternate between the two units.
     */
    public boolean isfbInterOne = true;
    public InterstitialAd interstitial;
    /**
     * The pending continuation for a displayed ad, set to null after it runs so it fires at most
     * once per display.
     */
    MyCallback1 myCallback1;
    /**
     * True from a loadAd call until onAdLoaded or onError, and displayInterstitial reads it so it
     * does not start a second load.
     */
    boolean isloading = false;
    private static fullads mInstance;
    boolean isshow = true;
    public Bitmap bitmap;
    public Bitmap cropbitmap;
    ProgressDialog progressDialog;
    AlertDialog alertDialog;

    public static fullads getInstance() {
        if (mInstance == null) {
            mInstance = new fullads();
        }
        return mInstance;
    }

    public void loadintertialads(Activity activity) {
        if (isfbInterOne) {
            isfbInterOne = false;
            interstitial = new InterstitialAd(activity, activity.getString(R.string.fb_interstial));
        } else {
            isfbInterOne = true;
            interstitial = new InterstitialAd(activity, activity.getString(R.string.fb_interstial_sec));
        }
        interstitial.loadAd();
        isloading = true;
        interstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                try {
                    if (myCallback1 != null) {
                        // The caller's continuation runs only after the user closes the ad, and is
                        // then dropped.
                        myCallback1.callbackCall1();
                        myCallback1 = null;
                    }
                    // Reloads the same InterstitialAd so that a later displayInterstitial can show
                    // it without waiting.
                    interstitial.loadAd();
                    Log.d("AdStatus", "FB Ad Load");
                    isloading = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Clearing the flag lets the next displayInterstitial call start a fresh load.
                isloading = false;
                Log.d("AdStatus", adError.getErrorCode() + " " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                isloading = false;
                Log.d("AdStatus", "FB Ad loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
    }

    /**
     * Only the show branch leaves myCallback1 set, to be run by onInterstitialDismissed, and every
     * other branch runs it immediately and clears it. Example: the ad is not loaded and isloading
     * is false, so loadAd starts, isloading becomes true and the callback runs now. A second call
     * while that load is pending takes the inner else and only runs the callback.
     */
    public void displayInterstitial(Activity activity, MyCallback1 myCallback) {
        myCallback1 = myCallback;
        if (isshow) {
            if (interstitial != null) {
                if (interstitial.isAdLoaded()) {
                    interstitial.show();
                } else {//load ad if not loading
                    if (!isloading) {
                        interstitial.loadAd();
                        Log.d("AdStatus", "Ad Load");
                        isloading = true;
                        if (myCallback != null) {
                            myCallback.callbackCall1();
                            myCallback1 = null;
                        }
                    } else {
                        if (myCallback != null) {
                            myCallback.callbackCall1();
                            myCallback1 = null;
                        }
                    }
                }
            } else {
                if (myCallback != null) {
                    myCallback.callbackCall1();
                    myCallback1 = null;
                }
            }
        } else {
            if (myCallback != null) {
                myCallback.callbackCall1();
                myCallback1 = null;
            }
        }
    }

    /**
     * Dismisses alertDialog only when it exists and is showing, and any exception from dismissing
     * is caught and printed.
     */
    public void hideprogress() {
        try {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showprogress(Activity activity) {
    }

    public interface MyCallback1 {
        void callbackCall1();
    }

    public interface MyCallbackfinal {
        void callbackCallfinal();
    }

    public void showad(Activity context, MyCallbackfinal callbackfinal) {
        // A one-element array lets the anonymous inner classes clear the final callback, since a
        // captured local must be effectively final.
        MyCallbackfinal[] myCallbackfinal = new MyCallbackfinal[1];
        myCallbackfinal[0] = callbackfinal;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Ads Loading");
        progressDialog.show();
        // new Handler() binds to the calling thread's Looper, so showad has to run on a thread
        // that has one, such as the UI thread. The dialog stays up for the 2000 ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fullads.getInstance().displayInterstitial(context, new fullads.MyCallback1() {
                    @Override
                    public void callbackCall1() {
                        // The dialog is dismissed whether the ad was shown or skipped. The final
                        // callback is skipped when the activity is finishing, and is set to null
                        // so it runs at most once.
                        progressDialog.dismiss();
                        if (!context.isFinishing()) {
                            if (myCallbackfinal[0] != null) {
                                myCallbackfinal[0].callbackCallfinal();
                                myCallbackfinal[0] = null;
                            }
                        }
                    }
                });
            }
        }, 2000);
    }
}
