/*
 * Caches one decoded thumbnail of the chosen image in static fields. setSourceImagePath clears the
 * cache, and the next getThumbnailBitmap decodes and resizes once. Later calls return the cached
 * bitmap whatever width is passed. The result is null when no path is set or decoding fails.
 */
package com.pridatia.dslrforvivocamera.operator;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.pridatia.dslrforvivocamera.utils.BitmapFactoryUtils;

public class ImageLoadOperation {

    private static String currentSourceImagePath = null;
    private static Bitmap thumbnail = null;

    public void setSourceImagePath(String sourceImagePath) {
        thumbnail = null;
        ImageLoadOperation.currentSourceImagePath = sourceImagePath;
    }

    @Nullable
    public static Bitmap getThumbnailBitmap(int width) {
        if (currentSourceImagePath != null && thumbnail == null) {
            thumbnail = BitmapFactoryUtils.decodeFile(currentSourceImagePath, width, true, true);

            if (thumbnail != null) {
                // width rounded down to a multiple of 16
                int w = thumbnail.getWidth() - (thumbnail.getWidth() % 16);

                // proportional to preserve aspect ratio
                int h = Math.round(thumbnail.getHeight() * ((float) w / thumbnail.getWidth()));

                // For example, a 1000x750 decode becomes 992x744.
                thumbnail = Bitmap.createScaledBitmap(thumbnail, w, h, true);
            }
        }

        return thumbnail;
    }

}
