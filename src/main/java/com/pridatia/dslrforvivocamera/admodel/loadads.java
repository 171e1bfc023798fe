/*
 * Wraps an AdMob interstitial and a Facebook banner behind a singleton. loadintertialads builds a
 * request with a "G" max_ad_content_rating in the AdMob network extras, keeps it in adRequest and
 * loads the ad. Closing the ad runs the pending callback and reloads with the same request.
 * displayInterstitial follows the same pattern as the Facebook interstitial class: a loaded ad is
 * shown and the callback waits for onAdClosed, and otherwise the callback runs at once, with a
 * reload started if none is in progress. addbanner returns a Facebook banner view that is already
 * loading, for the caller to attach.
 */
package com.pridatia.dslrforvivocamera.admodel;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pridatia.dslrforvivocamera.R;

public class loadads {
    /**
     * Set by displayInterstitial and cleared after it runs, so each callback fires once.
     */
    public MyCallback myCallback;
    public InterstitialAd interstitial;
    /**
     * Kept so that reloads reuse the same content-rating extras, and it stays null until
     * loadintertialads runs.
     */
    AdRequest adRequest;
    boolean isfbbanner = true;
    AlertDialog alertDialog;
    boolean isshow = true;
    private static loadads mInstance;

    public static loadads getInstance() {
        if (mInstance == null) {
            mInstance = new loadads();
        }
        return mInstance;
    }

    public void loadintertialads(Activity activity) {
        interstitial = new InterstitialAd(activity);
        Bundle extras = new Bundle();
        // The rating limit reaches AdMob through this extras bundle, which is attached when the
        // request is built.
        extras.putString("max_ad_content_rating", "G");
        interstitial.setAdUnitId(activity.getResources().getString(R.string.interstial_ad_unit_id));
        adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Runs the continuation after the user closes the ad, then reloads so that the
                // next display can show without waiting.
                if (myCallback != null) {
                    myCallback.callbackCall();
                    myCallback = null;
                }
                interstitial.loadAd(adRequest);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
            }
        });
    }

    /**
     * Loading state comes from interstitial.isLoading() rather than from a field. When
     * interstitial is null because loadintertialads has not run, or the ad is not loaded, the
     * callback runs immediately.
     */
    public void displayInterstitial(Activity activity, MyCallback myCallback) {
        this.myCallback = myCallback;
        if (isshow) {
            if (interstitial != null) {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                } else {//load ad if not loading
                    if (!interstitial.isLoading()) {
                        // adRequest is non-null here because loadintertialads sets it together
                        // with interstitial.
                        interstitial.loadAd(adRequest);
                        if (myCallback != null) {
                            myCallback.callbackCall();
                            this.myCallback = null;
                        }
                    } else {
                        if (myCallback != null) {
                            myCallback.callbackCall();
                            this.myCallback = null;
                        }
                    }
                }
            } else {
                if (myCallback != null) {
                    myCallback.callbackCall();
                    this.myCallback = null;
                }
            }
        } else {
            if (myCallback != null) {
                myCallback.callbackCall();
                this.myCallback = null;
            }
        }
    }

    /**
     * Loading starts before the view is returned, and the banner has the fixed 50-high size. It
     * shows only once the caller adds it to a layout.
     */
    public View addbanner(Activity activity) {
        AdView adView = new AdView(activity, activity.getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        adView.loadAd();
        return adView;
    }

    public interface MyCallback {
        void callbackCall();
    }

    void setdelay() {
    }
}
