/*
 * Adds nothing to Fresco's SimpleDraweeView; it offers only the constructor that layout inflation
 * uses.
 */
package com.pridatia.dslrforvivocamera.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public class ShapedDraweeView extends SimpleDraweeView {

    public ShapedDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
