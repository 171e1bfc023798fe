// Stand-in for Fresco's SimpleDraweeView: an ImageView showing its controller's picture.
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.interfaces.DraweeController;

public class SimpleDraweeView extends ImageView {
    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * ImageView.setImageURI decodes only local Uris on the calling thread, whereas Fresco also
     * fetches network pictures in the background.
     */
    public void setController(DraweeController controller) {
        setImageURI(controller.getUri());
    }
}
