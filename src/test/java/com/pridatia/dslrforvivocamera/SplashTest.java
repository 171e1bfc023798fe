/*
 * Tests the splash screen: when online it starts home after later(1000) but not after 900 and then
 * finishes, and when offline it shows a dialog, starts nothing, and finishes after OK while the
 * network is still down.
 */
package com.pridatia.dslrforvivocamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.pridatia.dslrforvivocamera.activity.ActivityHome;
import com.pridatia.dslrforvivocamera.activity.Splashscreen;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SplashTest extends AppTest {
    @Test
    public void onlineGoesHomeAfterASecond() {
        Splashscreen splash = start(Splashscreen.class, new Intent());
        later(900);
        assertEquals(null, shadowOf(app).peekNextStartedActivity());
        later(100);
        next(ActivityHome.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineShowsTheDialogAndOkGoesBackWhenStillOffline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the splash screen see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        Splashscreen splash = start(Splashscreen.class, new Intent());
        later(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(null, shadowOf(app).peekNextStartedActivity());
        withText(dialog.getWindow().getDecorView(), app.getString(R.string.ok)).performClick();
        assertTrue(splash.isFinishing());
    }
}
