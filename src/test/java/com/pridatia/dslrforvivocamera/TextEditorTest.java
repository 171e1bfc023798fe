/*
 * Tests the text editor: live styling of the preview text, colour with opacity, background with
 * padding, border, shadow direction and back handling. open() starts the editor with a "text"
 * extra and keeps its tvText view, and the click, seek and colour helpers each call later before
 * the test checks anything. Border, shadow and done are checked on drawn pixels rather than on
 * view properties.
 */
package com.pridatia.dslrforvivocamera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pridatia.dslrforvivocamera.activity.ActivityTextEditor;
import com.pridatia.dslrforvivocamera.view.Showpopup;
import com.pridatia.dslrforvivocamera.view.loadpopup;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextEditorTest extends AppTest {
    private ActivityTextEditor editor;
    /**
     * The preview text view that the styling controls change.
     */
    private TextView text;

    @Test
    public void stylesTheLiveTextAndDoneHandsOverItsPicture() throws Exception {
        open("Hello");
        // Tapping the preview opens the text card with the field filled in, and typing in the
        // field updates the preview as it goes.
        click(R.id.tvText);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.Cardtext).getVisibility());
        TextView field = editor.findViewById(R.id.edttext);
        assertEquals("Hello", field.getText().toString());
        field.setText("Sunset");
        assertEquals("Sunset", text.getText().toString());

        click(R.id.llTextstyle);
        RecyclerView fonts = editor.findViewById(R.id.RvFontlist);
        // The font list holds one entry per file in the assets fonts folder.
        String[] files = app.getAssets().list("fonts");
        assertEquals(files.length, fonts.getAdapter().getItemCount());
        float before = text.getPaint().measureText("Sunset");
        fonts.getChildAt(1).performClick();
        Paint expected = new Paint(text.getPaint());
        expected.setTypeface(Typeface.createFromAsset(app.getAssets(), "fonts/" + files[1]));
        // The picked font is checked by measured width against a paint using that asset font, and
        // that width must also differ from the earlier one by more than 0.5.
        assertEquals(expected.measureText("Sunset"), text.getPaint().measureText("Sunset"), 0.01);
        assertNotEquals(before, text.getPaint().measureText("Sunset"), 0.5);

        seek(R.id.seekbartextsize, 40);
        // A size of 40 is in scaled pixels, so the expected size is 40 times scaledDensity.
        // Spacing progress 3 must give a letter spacing of 0.3.
        assertEquals(40 * editor.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.01);
        seek(R.id.seekbartextspace, 3);
        assertEquals(0.3f, text.getLetterSpacing(), 0.001f);
        click(R.id.imgalignright);
        // Gravity also holds vertical bits, so only the horizontal part is compared.
        assertEquals(Gravity.RIGHT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        click(R.id.imgalignleft);
        assertEquals(Gravity.LEFT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        click(R.id.imgaligncenter);
        assertEquals(Gravity.CENTER_HORIZONTAL, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        // each style keeps the picked font
        int[][] styles = {{R.id.imgbold, Typeface.BOLD}, {R.id.imgitly, Typeface.ITALIC}, {R.id.imgcap, Typeface.NORMAL}};
        for (int[] style : styles) {
            click(style[0]);
            // The cap button is expected to leave the typeface at NORMAL style.
            assertEquals(style[1], text.getTypeface().getStyle());
            Paint styled = new Paint(text.getPaint());
            styled.setTypeface(Typeface.create(Typeface.createFromAsset(app.getAssets(), "fonts/" + files[1]), style[1]));
            assertEquals(styled.measureText("Sunset"), text.getPaint().measureText("Sunset"), 0.01);
        }
        // Underline works as a toggle, with the second tap clearing the flag.
        click(R.id.imgunder);
        assertTrue((text.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        click(R.id.imgunder);
        assertEquals(0, text.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);

        // Cleared so done must produce the bitmap. The bitmap matches the view's size and must
        // contain pixels that are not transparent.
        Showpopup.getInstance().bitmaptext = null;
        click(R.id.imgdone);
        Bitmap picture = Showpopup.getInstance().bitmaptext;
        assertEquals(text.getWidth(), picture.getWidth());
        assertEquals(text.getHeight(), picture.getHeight());
        assertTrue(count(picture, Color.TRANSPARENT, false) > 0);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void coloursWithOpacityBackgroundWithPaddingAndBorder() {
        open("Hello");
        click(R.id.llTextColor);
        tapColour(4);
        // Opacity progress 40 must give alpha 153, which is 255 * 60 / 100, with the colour itself
        // kept. Progress 100 must give alpha 0.
        int colour = loadpopup.COLORS[4];
        assertEquals(colour, text.getCurrentTextColor());
        seek(R.id.seekBarColorPicker, 40);
        assertEquals(153 << 24 | colour & 0xFFFFFF, text.getCurrentTextColor());
        seek(R.id.seekBarColorPicker, 100);
        assertEquals(colour & 0xFFFFFF, text.getCurrentTextColor());
        tapColour(1);
        // Picking another colour puts the opacity bar back at 0 and moves the selection marker to
        // it. Entry 1 is expected to be black.
        assertEquals(Color.BLACK, text.getCurrentTextColor());
        assertEquals(0, ((SeekBar) editor.findViewById(R.id.seekBarColorPicker)).getProgress());
        assertEquals(1, selected());

        click(R.id.llTextbackground);
        tapColour(3);
        assertEquals(3, selected());
        assertEquals(loadpopup.COLORS[3], ((ColorDrawable) text.getBackground()).getColor());
        seek(R.id.seekbartextpadding, 20);
        // Padding progress 20 must give 20 on every side, and the left and bottom sides are the
        // ones checked.
        assertEquals(20, text.getPaddingLeft());
        assertEquals(20, text.getPaddingBottom());
        // Entry 0 clears the selection and makes the background transparent.
        tapColour(0);
        assertEquals(-1, selected());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) text.getBackground()).getColor());

        click(R.id.llborder);
        tapColour(2);
        seek(R.id.borderSeekbar, 40);
        // At border width 40 the drawing must contain white pixels, and at width 0 it must contain
        // none.
        assertTrue(count(draw(), Color.WHITE, true) > 0);
        seek(R.id.borderSeekbar, 0);
        assertEquals(0, count(draw(), Color.WHITE, true));
    }

    @Test
    public void shadowDirectionFollowsTheSeekBar() {
        open("Hello");
        seek(R.id.seekbartextpadding, 20);
        click(R.id.llTextshadow);
        tapColour(1);
        // Progress 10, 20 and 30 must leave the ink centre where it is. Progress 0 moves it up and
        // left, 15 down and left, 25 up and right, and 40 down and right, each by more than 0.5
        // pixel.
        float[] still = shadowAt(20);
        float[] upLeft = shadowAt(0);
        float[] downLeft = shadowAt(15);
        float[] upRight = shadowAt(25);
        float[] downRight = shadowAt(40);
        assertArrayEquals(still, shadowAt(10), 0.01f);
        assertArrayEquals(still, shadowAt(30), 0.01f);
        assertTrue(upLeft[0] < still[0] - 0.5 && upLeft[1] < still[1] - 0.5);
        assertTrue(downLeft[0] < still[0] - 0.5 && downLeft[1] > still[1] + 0.5);
        assertTrue(upRight[0] > still[0] + 0.5 && upRight[1] < still[1] - 0.5);
        assertTrue(downRight[0] > still[0] + 0.5 && downRight[1] > still[1] + 0.5);
    }

    @Test
    public void backClosesTheOpenPanelFirst() {
        // With a null extra the preview shows the default text.
        open(null);
        assertEquals("Your text here", text.getText().toString());
        click(R.id.llTextstyle);
        // Each back first closes the panel that is open, and only the third back finishes the
        // editor.
        back();
        assertEquals(View.GONE, editor.findViewById(R.id.RvFontlist).getVisibility());
        click(R.id.llTextColor);
        back();
        assertEquals(View.GONE, editor.findViewById(R.id.Llcolor).getVisibility());
        assertFalse(editor.isFinishing());
        back();
        assertTrue(editor.isFinishing());
    }

    private void open(String words) {
        editor = start(ActivityTextEditor.class, new Intent().putExtra("text", words));
        text = editor.findViewById(R.id.tvText);
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        later(1000);
    }

    private void back() {
        editor.onBackPressed();
        later(1000);
    }

    private void seek(int id, int progress) {
        ((SeekBar) editor.findViewById(id)).setProgress(progress);
        later(100);
    }

    private void tapColour(int position) {
        RecyclerView colours = editor.findViewById(R.id.Rvcolorlist);
        colours.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cardfont).performClick();
        later(100);
    }

    /** The one colour shown as selected in the list (-1 for none). */
    private int selected() {
        RecyclerView colours = editor.findViewById(R.id.Rvcolorlist);
        int found = -1;
        for (int i = 0; i < colours.getChildCount(); i++) {
            if (colours.getChildAt(i).getBackground() != null) {
                assertEquals(-1, found);
                found = colours.getChildAdapterPosition(colours.getChildAt(i));
            }
        }
        return found;
    }

    private Bitmap draw() {
        // Draws the view at its current size into an ARGB bitmap so the rendered output can be
        // checked.
        Bitmap bitmap = Bitmap.createBitmap(text.getWidth(), text.getHeight(), Bitmap.Config.ARGB_8888);
        text.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Pixels of the given colour (same) or of any other (not same). */
    private static int count(Bitmap bitmap, int colour, boolean same) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // A pixel counts when its match against the colour agrees with same.
                if ((bitmap.getPixel(x, y) == colour) == same) n++;
            }
        }
        return n;
    }

    /** Centre of the drawn ink with the shadow seek bar at progress. */
    private float[] shadowAt(int progress) {
        // Returns the alpha-weighted centre of the drawn pixels. If every pixel is transparent the
        // sum is 0 and both values are NaN.
        seek(R.id.seekBarshadowcolor, progress);
        Bitmap bitmap = draw();
        float sum = 0, x = 0, y = 0;
        for (int i = 0; i < bitmap.getWidth(); i++) {
            for (int j = 0; j < bitmap.getHeight(); j++) {
                int alpha = Color.alpha(bitmap.getPixel(i, j));
                sum += alpha;
                x += alpha * i;
                y += alpha * j;
            }
        }
        return new float[]{x / sum, y / sum};
    }
}
