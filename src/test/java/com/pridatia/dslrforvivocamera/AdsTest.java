/*
 * Checks how the app behaves when no ad is available: the banner slot stays empty, a two-second
 * "Ads Loading" gate comes before Activity_own, an interstitial calls back anyway, and a native ad
 * reports failure. Screens are started through AppTest and time is moved by hand with later, so
 * each delay is checked to the millisecond. openOwn taps ivOwn on the chooser and returns the
 * progress dialog it shows.
 */
package com.pridatia.dslrforvivocamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.pridatia.dslrforvivocamera.activity.Activity_own;
import com.pridatia.dslrforvivocamera.activity.ChooesActivity;
import com.pridatia.dslrforvivocamera.admodel.NativeView;
import com.pridatia.dslrforvivocamera.admodel.loadads;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdsTest extends AppTest {
    @Test
    public void bannerShowsNothingAndTheAdGateGoesOnAfterTwoSeconds() {
        ChooesActivity chooser = start(ChooesActivity.class, new Intent());
        ViewGroup banner = chooser.findViewById(R.id.rl_adview);
        // The banner slot holds one child, the view from loadads, hidden with GONE so it takes no
        // space.
        assertEquals(1, banner.getChildCount());
        assertEquals(View.GONE, banner.getChildAt(0).getVisibility());
        Dialog progress = openOwn(chooser);
        // At 1999 ms the dialog still shows and nothing has started; one more millisecond below
        // ends the wait, so the gate is exactly 2000 ms.
        later(1999);
        assertTrue(progress.isShowing());
        assertNull(shadowOf(app).peekNextStartedActivity());
        later(1);
        assertFalse(progress.isShowing());
        assertEquals(Activity_own.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAdGateDropsTheFlowOfAClosingScreen() {
        ChooesActivity chooser = start(ChooesActivity.class, new Intent());
        Dialog progress = openOwn(chooser);
        // Finishing the chooser during the wait must both close the dialog and stop Activity_own
        // from starting.
        chooser.finish();
        later(2000);
        assertFalse(progress.isShowing());
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void interstitialWithoutAnAdCallsBackStraightAway() {
        ChooesActivity chooser = start(ChooesActivity.class, new Intent());
        int[] calls = {0};
        loadads.getInstance().loadintertialads(chooser);
        // With no ad to show, displayInterstitial calls back before returning, so the count is
        // already 1 without running the looper.
        loadads.getInstance().displayInterstitial(chooser, () -> calls[0]++);
        assertEquals(1, calls[0]);
        later(0);
        // The second call is checked only after the looper runs, so it passes whether the callback
        // comes at once or is posted.
        loadads.getInstance().displayInterstitial(chooser, () -> calls[0]++);
        later(0);
        assertEquals(2, calls[0]);
    }

    @Test
    public void nativeAdReportsItsFailureThroughTheCallback() {
        ChooesActivity chooser = start(ChooesActivity.class, new Intent());
        List<String> failures = new ArrayList<>();
        NativeView.MyCallback callback = new NativeView.MyCallback() {
            public void callbackCallSuccess(View adView) { fail(); }
            public void callbackCallFail(String ex) { failures.add(ex); }
            public void callbackCallClose() { fail(); }
        };
        // Type 2 fails at once with an empty message, while type 1 below reports "No fill" only
        // after the looper runs; success and close must not be called either way.
        NativeView.getInstance().NativeAds(chooser, 2, "id", callback);
        assertEquals(Arrays.asList(""), failures);
        NativeView.getInstance().NativeAds(chooser, 1, "id", callback);
        later(0);
        assertEquals(Arrays.asList("", "No fill"), failures);
    }

    /**
     * Taps ivOwn on the chooser and returns the "Ads Loading" dialog it opens, checked to be
     * showing.
     */
    private static Dialog openOwn(ChooesActivity chooser) {
        chooser.findViewById(R.id.ivOwn).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertNotNull(withText(progress.getWindow().getDecorView(), "Ads Loading"));
        return progress;
    }
}
