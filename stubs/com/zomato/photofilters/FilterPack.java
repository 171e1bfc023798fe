// Stand-in for Zomato photofilters' FilterPack: a handful of colour filters, the first leaving the picture as it is.
package com.zomato.photofilters;

import android.content.Context;
import android.graphics.ColorMatrix;

import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;
import java.util.List;

public class FilterPack {
    public static List<Filter> getFilterPack(Context context) {
        List<Filter> filters = new ArrayList<>();
        filters.add(filter(1f, 1f, 1f, 1f)); // Normal
        filters.add(filter(0f, 1f, 1f, 1f)); // Mono
        filters.add(filter(0f, 1.07f, 0.95f, 0.78f)); // Sepia
        filters.add(filter(1.6f, 1f, 1f, 1f)); // Vivid
        filters.add(filter(1.1f, 1.12f, 1f, 0.85f)); // Warm
        filters.add(filter(1f, 0.85f, 1f, 1.15f)); // Cool
        return filters;
    }

    private static Filter filter(float saturation, float red, float green, float blue) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        ColorMatrix gain = new ColorMatrix();
        gain.setScale(red, green, blue, 1f);
        matrix.postConcat(gain);
        return new Filter(matrix);
    }
}
