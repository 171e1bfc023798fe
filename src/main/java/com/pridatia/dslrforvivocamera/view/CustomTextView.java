/*
 * Draws text in layers: one pass per added outer shadow, then an outline pass if a stroke width is
 * set, then the plain fill on top. Setters only store values and invalidate; onDraw changes the
 * TextView's own paint, so it must leave it without shadow, filter or stroke style when done.
 */
package com.pridatia.dslrforvivocamera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;

import java.util.ArrayList;

public class CustomTextView extends AppCompatTextView {

    /**
     * One shadow's blur radius, offset and colour, as Paint.setShadowLayer takes them.
     */
    private static class Shadow {
        float radius, dx, dy;
        int color;
    }

    private ArrayList<Shadow> outerShadows = new ArrayList<>();
    private float strokeWidth;
    private int strokeColor;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearOuterShadows() {
        outerShadows.clear();
        invalidate();
    }

    public void addOuterShadow(float radius, float dx, float dy, int color) {
        Shadow shadow = new Shadow();
        shadow.radius = radius;
        shadow.dx = dx;
        shadow.dy = dy;
        shadow.color = color;
        outerShadows.add(shadow);
        invalidate();
    }

    public void setStroke(float width, int color) {
        strokeWidth = width;
        strokeColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        // Each shadow redraws the whole text, and earlier shadows lie under later ones.
        for (Shadow shadow : outerShadows) {
            paint.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
            super.onDraw(canvas);
        }
        // Cleared so the outline and fill passes cast no shadow.
        paint.clearShadowLayer();
        // Zero, the default, or a negative width skips the outline.
        if (strokeWidth > 0) {
            // TextView resets the paint colour on each draw, so the stroke colour comes from a colour filter
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColorFilter(new PorterDuffColorFilter(strokeColor, PorterDuff.Mode.SRC_IN));
            super.onDraw(canvas);
            paint.setColorFilter(null);
            paint.setStyle(Paint.Style.FILL);
        }
        super.onDraw(canvas);
    }
}
