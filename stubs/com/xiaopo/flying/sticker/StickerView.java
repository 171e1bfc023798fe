// Stand-in for StickerView: draws its stickers over its children; a touched sticker is dragged,
// and while unlocked the current sticker's icons delete, mirror or scale it.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    private final List<Sticker> stickers = new ArrayList<>();
    private List<BitmapStickerIcon> icons = new ArrayList<>();
    private boolean locked;
    private boolean constrained;
    private Sticker current;
    private BitmapStickerIcon touchedIcon;
    private final Matrix downMatrix = new Matrix();
    private float downX, downY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    // Centres the sticker at half the view's size and makes it the current one.
    public void addSticker(Sticker sticker) {
        float scale = Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight()) / 2;
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        sticker.matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    public int getStickerCount() {
        return stickers.size();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (!locked && current != null) {
            placeIcons();
            for (BitmapStickerIcon icon : icons) {
                icon.draw(canvas);
            }
        }
    }

    private void placeIcons() {
        float[] points = current.points();
        for (BitmapStickerIcon icon : icons) {
            icon.matrix.setTranslate(points[icon.gravity * 2] - icon.getWidth() / 2f, points[icon.gravity * 2 + 1] - icon.getHeight() / 2f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        float x = event.getX(), y = event.getY();
        // Single-finger only here; the real StickerView also zooms and rotates the current sticker
        // with a second finger.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = x;
            downY = y;
            touchedIcon = null;
            if (current != null) {
                placeIcons();
                for (BitmapStickerIcon icon : icons) {
                    if (icon.contains(x, y)) {
                        touchedIcon = icon;
                    }
                }
            }
            if (touchedIcon == null) {
                current = null;
                for (Sticker sticker : stickers) {
                    if (sticker.contains(x, y)) {
                        current = sticker;
                    }
                }
            }
            invalidate();
            if (current == null) {
                return false;
            }
            downMatrix.set(current.matrix);
        }
        if (touchedIcon != null) {
            touchedIcon.iconEvent.onEvent(this, event);
        } else if (current != null && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            current.matrix.set(downMatrix);
            current.matrix.postTranslate(x - downX, y - downY);
            if (constrained) {
                float[] points = current.points();
                current.matrix.postTranslate(Math.max(0, Math.min(getWidth(), points[8])) - points[8],
                        Math.max(0, Math.min(getHeight(), points[9])) - points[9]);
            }
        }
        invalidate();
        return true;
    }

    void removeCurrentSticker() {
        stickers.remove(current);
        current = null;
    }

    void flipCurrentSticker() {
        current.flipped = !current.flipped;
    }

    // Scales about the sticker's centre by how far the touch is from it, compared with the touch down.
    void zoomCurrentSticker(MotionEvent event) {
        // Scale only; the real StickerView's zoom icon also rotates the sticker by the drag's
        // angle.
        float[] points = current.points();
        float scale = (float) (Math.hypot(event.getX() - points[8], event.getY() - points[9])
                / Math.hypot(downX - points[8], downY - points[9]));
        current.matrix.set(downMatrix);
        current.matrix.postScale(scale, scale, points[8], points[9]);
    }
}
