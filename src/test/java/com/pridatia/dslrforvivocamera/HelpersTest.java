/*
 * Tests the helper singletons and the image loader: the progress dialogs of loadpopup and
 * Showpopup, the font and thumbnail lists from assets, the network check, and the thumbnail
 * scaling in ImageLoadOperation. ChooesActivity is started only to supply an activity. The
 * loader's source path is set on an instance while the thumbnail is read through a static method,
 * so the path is shared state between the two.
 */
package com.pridatia.dslrforvivocamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;

import com.pridatia.dslrforvivocamera.activity.ChooesActivity;
import com.pridatia.dslrforvivocamera.operator.ImageLoadOperation;
import com.pridatia.dslrforvivocamera.view.Showpopup;
import com.pridatia.dslrforvivocamera.view.loadpopup;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class HelpersTest extends AppTest {
    @Test
    public void progressDialogsShowAndHide() {
        Activity activity = start(ChooesActivity.class, new Intent());
        loadpopup.getInstance().showprogress(activity);
        Dialog hud = ShadowDialog.getLatestDialog();
        assertTrue(hud.isShowing());
        assertNotNull(withText(hud.getWindow().getDecorView(), "Please wait"));
        // The loadpopup dialog shows "Please wait" and cannot be cancelled.
        assertFalse(shadowOf(hud).isCancelable());
        loadpopup.getInstance().hideprogress();
        assertFalse(hud.isShowing());
        Showpopup.getInstance().showprogress(activity);
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        Showpopup.getInstance().hideprogress();
        assertFalse(spinner.isShowing());
    }

    @Test
    public void assetListsAndNetwork() {
        Activity activity = start(ChooesActivity.class, new Intent());
        String[] fonts = Showpopup.getInstance().getfont(activity);
        // Fourteen fonts are expected, each named font_ori_ followed by a number and ending in
        // .ttf or .otf.
        assertEquals(14, fonts.length);
        for (String font : fonts) assertTrue(font, font.matches("font_ori_\\d+\\.(ttf|otf)"));
        Drawable[] thumbs = Showpopup.getInstance().getthumb(activity);
        assertEquals(1, thumbs.length);
        assertNotNull(thumbs[0]);
        // framedrawables is read after getthumb and holds one non-null drawable.
        assertEquals(1, Showpopup.getInstance().framedrawables.length);
        assertNotNull(Showpopup.getInstance().framedrawables[0]);
        Drawable[] sketches = loadpopup.getInstance().getsketchthumb(activity);
        assertEquals(1, sketches.length);
        assertNotNull(sketches[0]);
        assertTrue(Showpopup.getInstance().isNetworkConnected(activity));
        // With no active network, isNetworkConnected reports false.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(Showpopup.getInstance().isNetworkConnected(activity));
    }

    @Test
    public void thumbnailIsDownscaledToAMultipleOf16AndCachedPerPath() throws Exception {
        ImageLoadOperation operation = new ImageLoadOperation();
        operation.setSourceImagePath(picture("wide.jpg", 1000, 600).getPath());
        // 1000x600 with a limit of 300 gives a width of 288, the largest multiple of 16 not above
        // 300. The height is 600 * 288 / 1000 = 172.8, rounded to 173.
        Bitmap thumbnail = ImageLoadOperation.getThumbnailBitmap(300);
        assertEquals(288, thumbnail.getWidth());
        assertEquals(173, thumbnail.getHeight());
        // For the same path the cached bitmap comes back even when a larger limit is asked for.
        assertSame(thumbnail, ImageLoadOperation.getThumbnailBitmap(500));

        operation.setSourceImagePath(picture("small.jpg", 100, 50).getPath());
        // A 100x50 picture below the limit still drops to a multiple of 16 and gives 96x48.
        Bitmap small = ImageLoadOperation.getThumbnailBitmap(300);
        assertEquals(96, small.getWidth());
        assertEquals(48, small.getHeight());

        File turned = picture("turned.jpg", 640, 320);
        ExifInterface exif = new ExifInterface(turned.getPath());
        // A 90 degree orientation tag makes the 640x320 file upright at 320x640. Scaling it to a
        // width of 160 gives a height of 320.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        operation.setSourceImagePath(turned.getPath());
        Bitmap upright = ImageLoadOperation.getThumbnailBitmap(160);
        assertEquals(160, upright.getWidth());
        assertEquals(320, upright.getHeight());

        operation.setSourceImagePath(null);
        // With no source path there is no thumbnail.
        assertNull(ImageLoadOperation.getThumbnailBitmap(300));
    }
}
