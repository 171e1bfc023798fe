package com.pridatia.dslrforvivocamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mlsdev.rximagepicker.HiddenActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

// What the tests share: starting screens as the app does, letting time pass, and the device's part (gallery, files).
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Application app = RuntimeEnvironment.getApplication();

    /** Runs what is due on the main thread, after letting the clock go on by ms. */
    protected static void later(long ms) {
        // Runs only the tasks due within ms of the current clock. later(0) runs what is already
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits (up to 20 s) for work on other threads, such as the web services, until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // 400 rounds of 50 ms gives the 20 s. Each round both sleeps and advances the looper
        // clock.
        for (int i = 0; i < 400 && !condition.call(); i++) {
            Thread.sleep(50);
            later(50);
        }
        assertTrue(condition.call());
    }

    /** Runs the step while the web services answer every request with an error page, as a failing server does. */
    protected static void whileServerFails(Callable<?> step) throws Exception {
        System.setProperty("standin.errorPage", "<html><body>Bad Gateway</body></html>");
        try {
            step.call();
        } finally {
            System.clearProperty("standin.errorPage");
        }
    }

    protected static <T extends Activity> T start(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** The intent of the next screen the app started, checked to be the given one. */
    protected Intent next(Class<?> activity) {
        // getNextStartedActivity takes the intent off the queue, so each call checks the next
        // screen started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The next screen the app started, checked to be the given one, then started as the device would. */
    protected <T extends Activity> T follow(Class<T> activity) {
        return start(activity, next(activity));
    }

    /** The user picks the given picture in the gallery that the app opened. */
    protected void pickInGallery(Uri picture) {
        HiddenActivity picker = follow(HiddenActivity.class);
        // The picker opens the gallery with ACTION_PICK, and the result goes back to it as the
        // gallery would send it.
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // Delivers the pick to the app's own callback.
        later(0);
    }

    /** The shown view with the given text under root, or null. */
    protected static View withText(View root, String text) {
        // contentEquals also matches styled text. The search is depth-first, and the first match
        // wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A plain JPEG picture of the given size, as a camera or the gallery would hand over. */
    protected File picture(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 60, 40));
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
