/*
 * Tests the home screen: the Dexter permission request and the dialogs shown on denial, the
 * more-apps grid and banners filled from the web service, the rating dialog, and the exit screen
 * opened by back. home() grants the three permissions before starting, so those tests skip the
 * request. deny() follows Dexter's own activity and answers its request with denials. Store links
 * are checked as ACTION_VIEW intents whose data is the store prefix plus a package name.
 */
package com.pridatia.dslrforvivocamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.karumi.dexter.DexterActivity;
import com.pridatia.dslrforvivocamera.activity.ActivityHome;
import com.pridatia.dslrforvivocamera.activity.ActivityMoreAppAds;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import services.WebServices;

public class HomeTest extends AppTest {
    /**
     * Prefix of a store details link, to which a package name is added.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /** Home, with the permissions granted on an earlier start. */
    private ActivityHome home() {
        // Granting first means the home screen does not ask again.
        shadowOf(app).grantPermissions(PERMISSIONS);
        return start(ActivityHome.class, new Intent());
    }

    @Test
    public void permanentlyDeniedPermissionsOfferTheAppSettings() {
        ActivityHome home = start(ActivityHome.class, new Intent());
        // With no rationale to show, the denial counts as permanent, and the dialog offers the app
        // settings.
        AlertDialog dialog = (AlertDialog) deny(false);
        assertTrue(withText(dialog.getWindow().getDecorView(), "Change Permissions in Settings") != null);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        later(0);
        // The positive button opens the details settings for this package, and it is started for a
        // result.
        Intent settings = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        start(ActivityHome.class, new Intent());
        // A denial that can be asked again gives a dialog without the settings offer.
        assertEquals(null, withText(deny(true).getWindow().getDecorView(), "Change Permissions in Settings"));
        // denied once before: asked again on the next start
        start(ActivityHome.class, new Intent());
        // deny asserts that Dexter requested every permission, so reaching it here proves the
        // request was made again.
        deny(true);
    }

    @Test
    public void moreAppsFillTheGridAndBannersWithTheMakersAppFirst() throws Exception {
        WebServices.start();
        // While the server fails, this only checks that the loading dialog closes.
        whileServerFails(() -> {
            home();
            Dialog loading = ShadowDialog.getLatestDialog();
            waitFor(() -> !loading.isShowing());
            return null;
        });
        ActivityHome home = home();
        RecyclerView grid = home.findViewById(R.id.rvMoreapp);
        // The adapter arrives after loading, so the test waits until the fourth row is bound.
        waitFor(() -> grid.getAdapter() != null && grid.findViewHolderForAdapterPosition(3) != null);
        String[] names = new String[4];
        for (int i = 0; i < 4; i++) {
            names[i] = ((TextView) grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvName)).getText().toString();
        }
        assertEquals(Arrays.asList("DSLR Camera for robolectric", "Photo Collage Maker", "Beauty Selfie Editor", "Blur Background"),
                Arrays.asList(names));
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the first grid entry opens the store page of that entry's package.
        assertView(STORE + "com.example.robolectriccamera");

        LoopingViewPager pager = home.findViewById(R.id.viewpager);
        // The pager reports four pages. Only its bound child views are clicked, and the set
        // collapses repeats to the two banner links.
        assertEquals(4, pager.getAdapter().getCount());
        Set<String> opened = new HashSet<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).findViewById(R.id.ivBannner).performClick();
            opened.add(shadowOf(app).getNextStartedActivity().getDataString());
        }
        assertEquals(new HashSet<>(Arrays.asList(STORE + "com.example.frames", STORE + "com.example.sketch")), opened);
    }

    @Test
    public void ratingOfFourOrMoreOpensTheStoreFewerThanks() {
        ActivityHome home = home();
        Dialog dialog = rate(home);
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(4);
        assertView(STORE + app.getPackageName());
        assertFalse(dialog.isShowing());

        dialog = rate(home);
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(3);
        // A rating of 3 shows a thank-you toast, starts nothing and dismisses the dialog.
        assertEquals("Thank you for review", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertFalse(dialog.isShowing());

        // The later and no buttons only dismiss the dialog.
        for (int button : new int[]{R.id.Tvlater, R.id.Tvno}) {
            dialog = rate(home);
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void backAsksOnTheExitScreenYesClosesNoStays() {
        // No is tried first and yes second, each on a fresh home screen.
        for (int answer : new int[]{R.id.tvNo, R.id.tvYes}) {
            ActivityHome home = home();
            home.onBackPressed();
            ShadowActivity.IntentForResult exit = shadowOf(home).getNextStartedActivityForResult();
            // Back opens the exit screen with request 1001 and does not finish home directly.
            assertEquals(1001, exit.requestCode);
            assertEquals(ActivityMoreAppAds.class.getName(), exit.intent.getComponent().getClassName());
            ActivityMoreAppAds more = start(ActivityMoreAppAds.class, exit.intent);
            more.findViewById(answer).performClick();
            assertTrue(more.isFinishing());
            shadowOf(home).receiveResult(exit.intent, shadowOf(more).getResultCode(), shadowOf(more).getResultIntent());
            // Home finishes only when the exit screen returns after yes.
            assertEquals(answer == R.id.tvYes, home.isFinishing());
        }
    }

    /** Denies the permissions home asked for through Dexter; askAgain: not for good. Returns the latest dialog. */
    private Dialog deny(boolean askAgain) {
        DexterActivity dexter = follow(DexterActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        // The request must include all three permissions, though it may ask for more.
        assertTrue(Arrays.asList(asked.requestedPermissions).containsAll(Arrays.asList(PERMISSIONS)));
        for (String permission : PERMISSIONS) {
            // The rationale flag is what separates a permanent denial from one that can be asked
            // again.
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, askAgain);
        }
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Every requested permission is denied, and later(0) lets the resulting dialog appear.
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        later(0);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Opens the rating dialog from its card and asserts that it is showing.
     */
    private Dialog rate(Activity home) {
        home.findViewById(R.id.cvRate).performClick();
        later(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void assertView(String url) {
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
    }
}
