// Stand-in for Fresco's entry point: pictures are decoded by ImageView itself, so there is nothing to set up or cache.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.drawee.interfaces.DraweeController;

public class Fresco {
    private static final ImagePipeline imagePipeline = new ImagePipeline();

    public static void initialize(Context context) {
    }

    /**
     * Fresco.initialize sets up the image pipeline; this stub does nothing.
     */
    public static DraweeController.Builder newDraweeControllerBuilder() {
        return new DraweeController.Builder();
    }

    public static ImagePipeline getImagePipeline() {
        return imagePipeline;
    }

    public static class ImagePipeline {
        public void clearCaches() {
        }
    }
}
