// Stand-in for Facebook Audience Network's Ad: no ad ever loads; a load reports onError on the main thread.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class Ad {
    AdListener listener;

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(Ad.this, new AdError(1001, "No fill"));
                }
            }
        });
    }
}
