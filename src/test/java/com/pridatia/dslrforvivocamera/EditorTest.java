/*
 * Robolectric tests drive the image editor through its filter strip, frame and gradient overlays,
 * stickers, text, cropping, saving and back handling, and also check the suggestion list kept in
 * preferences and the sticker list loading. Each test opens the editor on a generated 400x300
 * picture, clicks views by id, and lets queued work run before it checks views, started intents,
 * dialogs and toasts. A screen the editor starts for a result is checked for its request code and
 * class, then started from its intent, and its answer goes back through the shadow's
 * receiveResult. Constant.stickerlist and Showpopup's bitmaptext are static, so tests clear them
 * before relying on them.
 */
package com.pridatia.dslrforvivocamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pridatia.dslrforvivocamera.activity.ActivityImageEditor;
import com.pridatia.dslrforvivocamera.activity.ActivityOutput;
import com.pridatia.dslrforvivocamera.activity.ActivityStickerCategory;
import com.pridatia.dslrforvivocamera.activity.ActivityTextEditor;
import com.pridatia.dslrforvivocamera.model.Constant;
import com.pridatia.dslrforvivocamera.model.modelclass;
import com.pridatia.dslrforvivocamera.model.wallpaper;
import com.pridatia.dslrforvivocamera.view.SharedPreference;
import com.pridatia.dslrforvivocamera.view.Showpopup;
import com.xiaopo.flying.sticker.StickerView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import services.WebServices;

// ImageView decodes file pictures only in native graphics.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest extends AppTest {
    /**
     * Kept beside the activity so a test can step the lifecycle itself, as the suggestions test
     * does to destroy the editor.
     */
    ActivityController<ActivityImageEditor> controller;
    ActivityImageEditor editor;

    private void open() throws Exception {
        // The editor reads the picture's path from the "imageUri" extra. Calling open() again
        // replaces both fields, so later lookups hit the newest editor.
        controller = Robolectric.buildActivity(ActivityImageEditor.class, new Intent().putExtra("imageUri", picture("p.jpg", 400, 300).getPath())).setup();
        editor = controller.get();
        later(200);
    }

    /**
     * Every tap is followed by later(1000) so the caller checks state only after the work queued
     * by the click has had its turn.
     */
    private void tap(int id) {
        editor.findViewById(id).performClick();
        later(1000);
    }

    private int shown(int id) {
        return editor.findViewById(id).getVisibility();
    }

    /**
     * This assumes a BitmapDrawable, and the cast fails for any other drawable. For the 400x300
     * picture it reads pixel (200, 150).
     */
    private static int centre(Drawable d) {
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private int stickers() {
        return ((StickerView) editor.findViewById(R.id.sticker_view)).getStickerCount();
    }

    /** The activity the editor started for the given request, started from its intent. */
    private <T extends Activity> T forResult(Class<T> screen, int request) {
        // The request code and target class are checked before the screen is started, so a wrong
        // launch fails here and not inside the started screen.
        IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(request, started.requestCode);
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        return start(screen, started.intent);
    }

    @Test
    public void filterStripShowsEachFilterAndTapAppliesIt() throws Exception {
        open();
        tap(R.id.llFilter);
        RecyclerView strip = editor.findViewById(R.id.Rvthumbnails);
        assertEquals(View.VISIBLE, strip.getVisibility());
        // The strip must hold six filters once the filter panel is open.
        assertEquals(6, strip.getAdapter().getItemCount());
        ImageView picture = editor.findViewById(R.id.imgBg);
        // The second filter makes the centre pixel grey, with red equal to blue. The first filter
        // brings back the source colours, red about 200 and blue about 40, each within 5.
        strip.getChildAt(1).performClick();
        int mono = centre(picture.getDrawable());
        assertEquals(Color.red(mono), Color.blue(mono));
        strip.getChildAt(0).performClick();
        int original = centre(picture.getDrawable());
        assertEquals(200, Color.red(original), 5);
        assertEquals(40, Color.blue(original), 5);
    }

    @Test
    public void overlayListsShowThePickedItemAndOpacityBarSetsItsAlpha() throws Exception {
        open();
        ImageView overlay = editor.findViewById(R.id.imgBgblur);
        RecyclerView list = editor.findViewById(R.id.RvFramlist);
        tap(R.id.llframe);
        assertEquals(View.VISIBLE, shown(R.id.llframelist));
        list.getChildAt(1).findViewById(R.id.imgShape).performClick();
        // The frame image arrives later than the click, so the test waits for a drawable before it
        // checks visibility.
        waitFor(() -> overlay.getDrawable() != null);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        ((SeekBar) editor.findViewById(R.id.sbOpacitybar)).setProgress(4);
        assertEquals(100, overlay.getImageAlpha());
        // The gradient tab reuses the same list with 12 items, and picking its first item hides
        // the overlay.
        tap(R.id.llgradient);
        assertEquals(12, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.imgShape).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void pickedStickerIsDownloadedAndAdded() throws Exception {
        WebServices.start();
        // The list is emptied so the category screen has to load the categories again and cannot
        // reuse an earlier test's list.
        Constant.stickerlist.clear();
        open();
        // The failed download is checked before and after the good one, so the unchanged count is
        // 0 the first time and 1 the second.
        failedDownloadAddsNothing();
        tap(R.id.llsticker);
        ActivityStickerCategory screen = forResult(ActivityStickerCategory.class, 99);
        ViewGroup tabs = screen.findViewById(R.id.llTabs);
        // Tabs appear only after the list has loaded, so the test waits for all three before it
        // looks for "Party".
        waitFor(() -> tabs.getChildCount() == 3);
        assertNotNull(withText(tabs, "Party"));
        later(100);
        RecyclerView grid = screen.findViewById(R.id.rvSticker);
        assertEquals(3, grid.getAdapter().getItemCount());
        // Tapping the second sticker finishes the screen, and its result carries that sticker's
        // address in "stickerurl".
        grid.getChildAt(1).findViewById(R.id.imgShape).performClick();
        assertTrue(screen.isFinishing());
        Intent picked = shadowOf(screen).getResultIntent();
        assertEquals("http://api.example/img/yellow.png", picked.getStringExtra("stickerurl"));
        // The result is handed back as if the picker returned OK. The download runs in the
        // background, so the test waits for the count to reach 1.
        shadowOf(editor).receiveResult(new Intent(editor, ActivityStickerCategory.class), Activity.RESULT_OK, picked);
        waitFor(() -> stickers() == 1);
        failedDownloadAddsNothing();
    }

    /**
     * Opens the picker and answers with an image address that cannot be fetched. The progress
     * dialog must close, a toast must report the failure, and after later(2000) the sticker count
     * must not have changed.
     */
    private void failedDownloadAddsNothing() throws Exception {
        int before = stickers();
        tap(R.id.llsticker);
        Intent missing = new Intent().putExtra("stickerurl", "http://api.example/img/missing.png");
        // The intent the editor actually started is reused as the request intent, which also uses
        // up that started intent.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, missing);
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        assertEquals("Sticker could not be downloaded", ShadowToast.getTextOfLatestToast());
        later(2000);
        assertEquals(before, stickers());
    }

    @Test
    public void textFromTheTextEditorIsAddedAsSticker() throws Exception {
        open();
        tap(R.id.lltexteditor);
        ActivityTextEditor text = forResult(ActivityTextEditor.class, 111);
        // Cleared first so the non-null check proves that the done button set it.
        Showpopup.getInstance().bitmaptext = null;
        text.findViewById(R.id.imgdone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        assertNotNull(Showpopup.getInstance().bitmaptext);
        // On an OK result the editor turns the text bitmap into exactly one sticker.
        shadowOf(editor).receiveResult(new Intent(editor, ActivityTextEditor.class), Activity.RESULT_OK, shadowOf(text).getResultIntent());
        assertEquals(1, stickers());
    }

    @Test
    public void croppedPhotoReplacesThePicture() throws Exception {
        // a picture that can't be read takes the progress away
        Robolectric.buildActivity(ActivityImageEditor.class, new Intent().putExtra("imageUri", new File(app.getCacheDir(), "gone.jpg").getPath())).setup();
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        open();
        tap(R.id.llcrop);
        Uri photo = Uri.fromFile(picture("other.jpg", 100, 200));
        // The crop button first asks for a gallery pick. The picked URI must then go to uCrop as
        // its input, under UCrop.REQUEST_CROP.
        pickInGallery(photo);
        IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(photo, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri cropped = Uri.fromFile(picture("cropped.jpg", 100, 200));
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        ImageView picture = editor.findViewById(R.id.imgBg);
        // The crop output is 100x200 and portrait, so a drawable taller than it is wide shows it
        // has replaced the 400x300 landscape picture.
        waitFor(() -> picture.getDrawable() != null && picture.getDrawable().getIntrinsicHeight() > picture.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void saveWritesTheChosenSizeThenOpensTheOutput() throws Exception {
        open();
        View card = editor.findViewById(R.id.cardScreen);
        int w = card.getWidth(), h = card.getHeight();
        // The card is 320 wide, and its height comes from the layout.
        assertEquals(320, w);
        // 2x, 1.5x, then normal: the dialog keeps the last choice for the next save
        int[] sizes = {R.id.btn_save_2_x, R.id.btn_save_1o5_x, R.id.btn_save_default};
        // The dialog labels use integer division, so at 320 wide the widths are 320, 480 and 640.
        // Pass i saves at (4 - i) / 2 times the card size: i = 0 gives 640, i = 1 gives 480 and i
        // = 2 gives 320.
        for (int i = 0; i < 3; i++) {
            editor.findViewById(R.id.imgdone).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(w + "x" + h, text(dialog, R.id.tv_save_default));
            assertEquals(w * 3 / 2 + "x" + h * 3 / 2, text(dialog, R.id.tv_save_1o5_x));
            assertEquals(w * 2 + "x" + h * 2, text(dialog, R.id.tv_save_2_x));
            dialog.findViewById(sizes[i]).performClick();
            dialog.findViewById(R.id.btn_save_image).performClick();
            // Constant holds the file written by the latest save. It must sit in a folder named
            // after the app at the root of external storage and decode as a JPEG.
            File saved = Constant.getInstance().file;
            assertEquals(new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name)), saved.getParentFile());
            BitmapFactory.Options size = new BitmapFactory.Options();
            size.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(saved.getPath(), size);
            assertEquals("image/jpeg", size.outMimeType);
            assertEquals(w * (4 - i) / 2, size.outWidth);
            assertEquals(h * (4 - i) / 2, size.outHeight);
        }
        // The output screen must not have started after later(1900) but must have started after
        // another 100.
        later(1900);
        assertNull(shadowOf(app).peekNextStartedActivity());
        later(100);
        follow(ActivityOutput.class);
        assertTrue(editor.isFinishing());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void backClosesTheOpenPanelBeforeTheScreen() throws Exception {
        open();
        // Each pair is a button id and the panel id that button opens.
        int[][] panels = {{R.id.llFilter, R.id.Rvthumbnails}, {R.id.llframe, R.id.llframelist}, {R.id.lltextureshader, R.id.llpatternlist}};
        for (int[] panel : panels) {
            tap(panel[0]);
            assertEquals(View.VISIBLE, shown(panel[1]));
            tap(R.id.llback);
            assertEquals(View.GONE, shown(panel[1]));
        }
        // no button opens the text card
        editor.findViewById(R.id.Cardtext).setVisibility(View.VISIBLE);
        tap(R.id.llback);
        assertEquals(View.GONE, shown(R.id.Cardtext));
        assertFalse(editor.isFinishing());
        // With no panel open, back closes the editor itself.
        tap(R.id.llback);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void suggestionsAreSeededOnceAndTheTextIsKeptOnClose() throws Exception {
        open();
        AutoCompleteTextView text = editor.findViewById(R.id.edttext);
        // A fresh install seeds four suggestions, with "Good Morning" first.
        assertEquals(4, text.getAdapter().getCount());
        assertEquals("Good Morning", text.getAdapter().getItem(0));
        text.setText("Hello");
        // Destroying the editor stores the typed text as a fifth entry at the end of the list.
        controller.pause().stop().destroy();
        List<modelclass> kept = new SharedPreference().getFavorites(app);
        assertEquals(5, kept.size());
        assertEquals("Hello", kept.get(4).getCategory());
        open();
        // A new editor shows five entries, so the four seeds are not added a second time.
        assertEquals(5, ((AutoCompleteTextView) editor.findViewById(R.id.edttext)).getAdapter().getCount());
    }

    @Test
    public void preferenceListAddsRemovesEveryCopyAndIsNullWhenEmpty() {
        SharedPreference prefs = new SharedPreference();
        // With nothing stored the list is null, not empty, and removing from it keeps it null.
        assertNull(prefs.getFavorites(app));
        prefs.removeFavorite(app, item("a"));
        assertNull(prefs.getFavorites(app));
        for (String name : new String[]{"a", "b", "b", "c"}) {
            prefs.addFavorite(app, item(name));
        }
        // Removing "b" drops both of its copies and leaves the others in order.
        prefs.removeFavorite(app, item("b"));
        List<modelclass> left = prefs.getFavorites(app);
        assertEquals(2, left.size());
        assertEquals("a", left.get(0).getCategory());
        assertEquals("c", left.get(1).getCategory());
    }

    private static modelclass item(String name) {
        modelclass item = new modelclass();
        item.setCategory(name);
        return item;
    }

    @Test
    public void stickerAnswerIsParsedOnceAndAFailureClosesTheScreen() throws Exception {
        WebServices.start();
        Constant.stickerlist.clear();
        // The callback can only write into an array element, and null there means the callback
        // never ran.
        Boolean[] failed = {null};
        Constant.getsticker(failure -> failed[0] = failure);
        waitFor(() -> failed[0] != null);
        assertFalse(failed[0]);
        // The second category is "Party". Its thumbnail is its first image, and its images are
        // joined with commas.
        wallpaper party = Constant.stickerlist.get(1);
        assertEquals("Party", party.getCategory());
        assertEquals("http://api.example/img/blue.png", party.getThumb());
        assertEquals("http://api.example/img/blue.png,http://api.example/img/green.png", party.getImages());
        failed[0] = null;
        // Once loaded, a second call returns the three stored entries at once. The sleep and later
        // then show the callback is never called again.
        assertEquals(3, Constant.getsticker(failure -> failed[0] = failure).size());
        Thread.sleep(500);
        later(500);
        assertNull(failed[0]);
        assertEquals(3, Constant.stickerlist.size());
        Constant.stickerlist.clear();
        // With every request failing, the category screen closes itself and shows the load failure
        // toast.
        whileServerFails(() -> {
            ActivityStickerCategory screen = start(ActivityStickerCategory.class, new Intent());
            waitFor(screen::isFinishing);
            return null;
        });
        assertEquals("Stickers could not be loaded", ShadowToast.getTextOfLatestToast());
    }
}
