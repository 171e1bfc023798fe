/*
 * Drives the chooser screen's buttons end to end: share, camera, gallery with crop, blur, sketch
 * and the saved-pictures list. Each test gets a fresh ChooesActivity, answers the camera, gallery
 * and uCrop as they would, and moves the main looper by hand, since the chooser waits 2000 ms
 * before some screens open. The helpers crop, save, striped and contrast keep the steps short;
 * striped's 8 px black and white stripes make sharp and blurred areas easy to tell apart by
 * contrast.
 */
package com.pridatia.dslrforvivocamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.pridatia.dslrforvivocamera.activity.ActivityImageEditor;
import com.pridatia.dslrforvivocamera.activity.ActivityOutput;
import com.pridatia.dslrforvivocamera.activity.ActivitySketch;
import com.pridatia.dslrforvivocamera.activity.Activity_own;
import com.pridatia.dslrforvivocamera.activity.ChooesActivity;
import com.pridatia.dslrforvivocamera.activity.PriviewCameraIMageActivity;
import com.pridatia.dslrforvivocamera.blur.Activityblur;
import com.pridatia.dslrforvivocamera.model.Constant;
import com.pridatia.dslrforvivocamera.view.loadpopup;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class ChooserTest extends AppTest {
    /**
     * JUnit makes a new test object per test, so every test starts with its own chooser.
     */
    private final ChooesActivity chooser = start(ChooesActivity.class, new Intent());

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() {
        click(chooser, R.id.ivShare);
        Intent chooserIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooserIntent.getAction());
        Intent send = chooserIntent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text must contain the Play Store page of this very package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
    }

    @Test
    public void cameraPhotoIsPreviewedThenEdited() throws Exception {
        // a photo that can't be read takes the progress away
        start(PriviewCameraIMageActivity.class, new Intent().putExtra("imageUri", new File(app.getCacheDir(), "gone.jpg").getPath()));
        // The progress dialog the preview opened; it must go away even though the photo file does
        // not exist.
        Dialog progress = ShadowDialog.getLatestDialog();
        later(1700);
        waitFor(() -> !progress.isShowing());
        click(chooser, R.id.cvCamera);
        // The camera button also waits 2000 ms: nothing has started at 1999, CameraActivity at
        // 2000.
        later(1999);
        assertEquals(null, shadowOf(app).peekNextStartedActivity());
        later(1);
        CameraActivity camera = follow(CameraActivity.class);
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The test writes the photo to the EXTRA_OUTPUT uri, as a camera app does before
        // returning.
        try (OutputStream out = app.getContentResolver().openOutputStream(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Files.copy(picture("photo.jpg", 64, 48).toPath(), out);
        }
        // The result carries no data, so the app must read the photo from the uri it passed.
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, null);
        PriviewCameraIMageActivity preview = follow(PriviewCameraIMageActivity.class);
        File photo = new File(preview.getIntent().getStringExtra("imageUri"));
        // A width of 64 shows the preview's file holds the photo written above.
        assertEquals(64, BitmapFactory.decodeFile(photo.getPath()).getWidth());
        click(preview, R.id.imgdone);
        assertEquals(Uri.fromFile(photo).toString(), next(ActivityImageEditor.class).getStringExtra("imageUri"));
    }

    @Test
    public void galleryPictureIsCroppedThenEdited() throws Exception {
        click(chooser, R.id.cvGallery);
        Uri cropped = crop(Uri.fromFile(picture("pick.jpg", 64, 48)));
        // After cropping, the chooser waits 2000 ms before opening the editor with the cropped
        // uri.
        later(2000);
        assertEquals(cropped.toString(), next(ActivityImageEditor.class).getStringExtra("imageUri"));
    }

    @Test
    public void cancelledCropOpensNothing() throws Exception {
        click(chooser, R.id.cvGallery);
        pickInGallery(Uri.fromFile(picture("pick.jpg", 64, 48)));
        // After a cancelled crop, the only started screen left is uCrop itself, so no editor
        // opens.
        shadowOf(chooser).receiveResult(shadowOf(chooser).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        later(2000);
        assertEquals(UCropActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void blurPictureIsSavedThenEdited() throws Exception {
        click(chooser, R.id.blurimage);
        later(2000);
        Uri cropped = crop(Uri.fromFile(striped("pick.jpg")));
        Activityblur blur = follow(Activityblur.class);
        // The blur screen gets the cropped file's path, not the picked one.
        assertEquals(cropped.getPath(), blur.getIntent().getStringExtra("path"));
        save(blur, blur.findViewById(R.id.ivBlur));
    }

    @Test
    public void blurKeepsTheFocusCircleSharpAndATapMovesIt() throws Exception {
        Activityblur blur = start(Activityblur.class, new Intent().putExtra("path", striped("blur.jpg").getPath()));
        ImageView shown = blur.findViewById(R.id.ivBlur);
        // In the 320x240 picture the focus starts at (160, 120) with radius 60, so pixels 152 to
        // 167 span a white and a black stripe sharply; (40, 30) lies 150 px from the centre and is
        // blurred.
        assertTrue(contrast(shown, 152, 120) > 200);
        assertTrue(contrast(shown, 40, 30) < 100);
        long now = SystemClock.uptimeMillis();
        // The touch is given in view coordinates that map to picture point (60, 30).
        shown.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                shown.getWidth() * 60f / 320, shown.getHeight() * 30f / 240, 0));
        // Now pixels 40 to 55 lie within 20 px of the new centre and are sharp, while (152, 120)
        // is about 128 px away and blurred.
        assertTrue(contrast(shown, 40, 30) > 200);
        assertTrue(contrast(shown, 152, 120) < 100);
    }

    @Test
    public void sketchIsGreyThenSavedAndEdited() throws Exception {
        click(chooser, R.id.sketcheffect);
        pickInGallery(Uri.fromFile(striped("pick.jpg")));
        ActivitySketch sketch = follow(ActivitySketch.class);
        // The picked picture reaches the sketch screen at its full 320 px width.
        assertEquals(320, loadpopup.getInstance().bitmap.getWidth());
        Bitmap shown = ((BitmapDrawable) ((ImageView) sketch.findViewById(R.id.ivSketch)).getDrawable()).getBitmap();
        int dark = 0;
        for (int x = 0; x < shown.getWidth(); x++) {
            int c = shown.getPixel(x, 100);
            // Every pixel on row 100 must have equal red, green and blue, i.e. be grey.
            assertTrue(Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c));
            dark += Color.red(c) < 100 ? 1 : 0;
        }
        // Some but not all pixels are dark: stripe edges are drawn as lines while flat areas stay
        // light.
        assertTrue(dark > 0 && dark < shown.getWidth());
        save(sketch, sketch.findViewById(R.id.rlSketch));
    }

    @Test
    public void myCreationsOpenAndDeleteAfterConfirming() throws Exception {
        // Saved pictures live in a folder named after the app on external storage, which
        // Activity_own lists.
        File dir = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name));
        dir.mkdirs();
        File saved = new File(dir, "photo1.jpg");
        Files.copy(picture("saved.jpg", 64, 48).toPath(), saved.toPath());
        click(chooser, R.id.ivOwn);
        later(2000);
        Activity_own own = follow(Activity_own.class);
        later(100);
        RecyclerView grid = own.findViewById(R.id.PhoneVideoList);
        assertEquals(1, grid.getAdapter().getItemCount());
        // The "no pictures" label hides while the list has items.
        assertEquals(View.GONE, own.findViewById(R.id.txt_lable).getVisibility());
        View item = grid.findViewHolderForAdapterPosition(0).itemView;
        item.findViewById(R.id.cvMainClick).performClick();
        next(ActivityOutput.class);
        // Opening an item hands its file to ActivityOutput through Constant's shared instance.
        assertEquals(saved, Constant.getInstance().file);

        // The same item is asked twice: "No" keeps the file and "Yes" deletes it.
        for (String answer : new String[]{"No", "Yes"}) {
            item.findViewById(R.id.cvDelete).performClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertTrue(withText(confirm.getWindow().getDecorView(), "Are you sure you want delete image?") != null);
            withText(confirm.getWindow().getDecorView(), answer).performClick();
            assertEquals(answer.equals("No"), saved.exists());
        }
        // After the last picture is deleted the label shows again, and after a layout pass the
        // grid has no rows.
        assertEquals(View.VISIBLE, own.findViewById(R.id.txt_lable).getVisibility());
        later(100);
        assertEquals(0, grid.getChildCount());
        dir.delete();
        // With the folder itself gone, a fresh Activity_own also shows only the label.
        assertEquals(View.VISIBLE, start(Activity_own.class, new Intent()).findViewById(R.id.txt_lable).getVisibility());
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs what the click posted with no time passing; delayed steps need a further later
        // call.
        later(0);
    }

    /** Picks the picture in the gallery, checks uCrop gets it, and answers as uCrop does; returns the cropped uri. */
    private Uri crop(Uri picked) throws Exception {
        pickInGallery(picked);
        ShadowActivity.IntentForResult crop = shadowOf(chooser).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(picked, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The picked file is copied to uCrop's output uri, as uCrop would write the cropped
        // picture there.
        Files.copy(new File(picked.getPath()).toPath(), new File(cropped.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(chooser).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        later(0);
        return cropped;
    }

    /** Saves the screen's picture through the save dialog and checks the editor gets the JPEG written. */
    private void save(Activity screen, View picture) {
        click(screen, R.id.ivSave);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save_image).performClick();
        // After 2000 ms, Constant's file is the written picture and the editor has been started
        // with it.
        later(2000);
        File saved = Constant.getInstance().file;
        assertEquals(new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name)), saved.getParentFile());
        // The saved JPEG has the width of the view passed in, so it is drawn from that view at its
        // laid-out size.
        assertEquals(picture.getWidth(), BitmapFactory.decodeFile(saved.getPath()).getWidth());
        assertEquals(Uri.fromFile(saved).toString(), next(ActivityImageEditor.class).getStringExtra("imageUri"));
    }

    /** A 320x240 picture of 8 px wide black and white stripes. */
    private File striped(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 320; x++) {
            for (int y = 0; y < 240; y++) {
                // x / 8 % 2 makes stripes 8 px wide: x 0 to 7 black, 8 to 15 white, and so on.
                bitmap.setPixel(x, y, x / 8 % 2 == 0 ? Color.BLACK : Color.WHITE);
            }
        }
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A high JPEG quality keeps the stripes close to pure black and white.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** Difference between the brightest and darkest red of 16 shown pixels from (x, y) rightwards. */
    private static int contrast(ImageView view, int x, int y) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int min = 255, max = 0;
        // Any 16 consecutive pixels include pixels of both a black and a white stripe, so a sharp
        // run gives a contrast near 255 wherever it starts.
        for (int i = x; i < x + 16; i++) {
            min = Math.min(min, Color.red(bitmap.getPixel(i, y)));
            max = Math.max(max, Color.red(bitmap.getPixel(i, y)));
        }
        return max - min;
    }
}
