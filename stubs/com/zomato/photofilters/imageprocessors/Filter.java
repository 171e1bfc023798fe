// Stand-in for Zomato photofilters' Filter: a colour matrix applied to every pixel.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

public class Filter {
    private final float[] m;

    public Filter(ColorMatrix matrix) {
        this.m = matrix.getArray();
    }

    // Returns a new picture; m is a 4x5 matrix on 0..255 channels, as in ColorMatrix.
    public Bitmap processFilter(Bitmap inputImage) {
        int width = inputImage.getWidth();
        int height = inputImage.getHeight();
        int[] pixels = new int[width * height];
        inputImage.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            float a = c >>> 24, r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
            pixels[i] = channel(a, r, g, b, 15) << 24 | channel(a, r, g, b, 0) << 16
                    | channel(a, r, g, b, 5) << 8 | channel(a, r, g, b, 10);
        }
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        output.setPixels(pixels, 0, width, 0, 0, width, height);
        return output;
    }

    private int channel(float a, float r, float g, float b, int row) {
        float v = m[row] * r + m[row + 1] * g + m[row + 2] * b + m[row + 3] * a + m[row + 4];
        return Math.max(0, Math.min(255, Math.round(v)));
    }
}
