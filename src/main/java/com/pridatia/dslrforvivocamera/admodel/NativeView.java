/*
 * Loads one native ad through the com.facebook.ads SDK and passes a filled-in ad view to a
 * caller's callback. A caller takes the shared instance from getInstance and calls NativeAds. Type
 * 1 starts FacebookAds, and any other type reports failure at once. The SDK listener sends load
 * errors to callbackCallFail. On a successful load it calls inflateAd, which builds the layout,
 * fills the text fields, registers the clickable views and hands the outer NativeAdLayout to
 * callbackCallSuccess. The callback and the current NativeAd sit in fields shared across calls, so
 * a new request replaces the callback that an earlier pending load will report to.
 */
package com.pridatia.dslrforvivocamera.admodel;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.pridatia.dslrforvivocamera.R;

import java.util.ArrayList;
import java.util.List;

/**
 * getInstance creates the single instance lazily and without locking.
 */
public class NativeView {
    private static NativeView mInstance;
    private LinearLayout adView;
    private NativeAd nativeAd;
    /**
     * Overwritten on every NativeAds call, and both listener methods read it when the event
     * arrives rather than when the request was made.
     */
    private MyCallback myCallback;

    public static NativeView getInstance() {
        if (mInstance == null) {
            mInstance = new NativeView();
        }
        return mInstance;
    }

    /**
     * adType picks the ad source: only 1 loads anything, and any other value calls
     * callbackCallFail with an empty message straight away.
     */
    public void NativeAds(@NonNull Activity activity, @NonNull int adType, @NonNull final String adId, @NonNull MyCallback myCallback) {
        this.myCallback = myCallback;
        switch (adType) {
            case 1: {
                FacebookAds(activity, adId);
            }
            break;
            default: {
                if (myCallback != null) {
                    myCallback.callbackCallFail("");
                }
            }
            break;
        }
    }

    public interface MyCallback {
        void callbackCallSuccess(View adView);

        void callbackCallFail(String ex);

        void callbackCallClose();
    }

    private void FacebookAds(final Activity activity, final String id) {
        // Replacing the field makes a load that finishes for an earlier NativeAd fail the identity
        // check in onAdLoaded, so only the newest request inflates.
        nativeAd = new NativeAd(activity, id);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                if (myCallback != null) {
                    myCallback.callbackCallFail(adError.getErrorMessage());
                }
            }

            @Override
            public void onAdLoaded(final Ad ad) {
                if (nativeAd == null || nativeAd != ad) {
                    // an older ad finished loading; the newest request is still pending
                    return;
                }
                inflateAd(nativeAd, activity);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });
        // The listener is attached before loading starts so that results from the asynchronous
        // load reach it.
        nativeAd.loadAd();
    }

    private void inflateAd(NativeAd nativeAd, Activity activity) {
        // Clears any earlier view registration of this ad before the new views are registered at
        // the end of this method.
        nativeAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The caller receives this NativeAdLayout, which is inflated with no parent, so the caller
        // has to add it to its own view hierarchy.
        final NativeAdLayout adLayout = (NativeAdLayout) inflater.inflate(R.layout.native_new_ads, null, false);
        // Inflated against adLayout only for its layout params (attach is false), then added
        // explicitly on the next line.
        adView = (LinearLayout) inflater.inflate(R.layout.native_ad_container, adLayout, false);
        adLayout.addView(adView);
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // AdOptionsView needs the NativeAdLayout. The container is emptied first so repeated
        // inflation never stacks several options views.
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, adLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button are clickable, while the media and icon
        // views are passed in their own parameters.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
        if (myCallback != null) {
            myCallback.callbackCallSuccess(adLayout);
        }
    }
}
