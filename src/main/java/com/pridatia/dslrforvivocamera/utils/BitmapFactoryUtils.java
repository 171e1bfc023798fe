/*
 * Loads a picture file as a bitmap, first reading its EXIF orientation so that sampling and the
 * final scale work on the width seen once the picture is upright.
 */
package com.pridatia.dslrforvivocamera.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

public class BitmapFactoryUtils {

    // Decodes the picture at path down to about width pixels wide: sampled uses inSampleSize while decoding,
    // rotateByExif turns it upright as its EXIF orientation says.
    public static Bitmap decodeFile(String path, int width, boolean sampled, boolean rotateByExif) {
        int degrees = 0;
        if (rotateByExif) {
            try {
                int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                        : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                        : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            } catch (IOException e) {
                // An unreadable EXIF block only leaves the picture unrotated.
                e.printStackTrace();
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (sampled) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // At 90 or 270 degrees the stored height becomes the shown width.
            int shownWidth = degrees % 180 == 0 ? options.outWidth : options.outHeight;
            options.inSampleSize = 1;
            // Doubles while halving still reaches width: shown 4000 and width 1080 stop at 2,
            // since 4000/4 = 1000 < 1080, so it decodes 2000 wide.
            while (shownWidth / (options.inSampleSize * 2) >= width) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A missing or undecodable file gives null here, not an exception.
        if (bitmap == null) {
            return null;
        }
        int shownWidth = degrees % 180 == 0 ? bitmap.getWidth() : bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        if (shownWidth > width) {
            // Downscale only, e.g. 2000 to 1080 by 0.54 each way; narrower pictures keep their
            // size.
            matrix.postScale((float) width / shownWidth, (float) width / shownWidth);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
