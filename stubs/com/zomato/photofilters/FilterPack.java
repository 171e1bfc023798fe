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
        filters.add(filter("Normal", 1f, 1f, 1f, 1f));
        filters.add(filter("Mono", 0f, 1f, 1f, 1f));
        filters.add(filter("Sepia", 0f, 1.07f, 0.95f, 0.78f));
        filters.add(filter("Vivid", 1.6f, 1f, 1f, 1f));
        filters.add(filter("Warm", 1.1f, 1.12f, 1f, 0.85f));
        filters.add(filter("Cool", 1f, 0.85f, 1f, 1.15f));
        return filters;
    }

    private static Filter filter(String name, float saturation, float red, float green, float blue) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        ColorMatrix gain = new ColorMatrix();
        gain.setScale(red, green, blue, 1f);
        matrix.postConcat(gain);
        return new Filter(name, matrix);
    }
}
