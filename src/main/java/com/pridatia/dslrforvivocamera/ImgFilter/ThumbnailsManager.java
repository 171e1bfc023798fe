/*
 * Gathers thumbnail items in one static list shared by all callers, then replaces each item's
 * picture with its filtered copy; clear it before adding a new set, or old items are filtered
 * again.
 */
package com.pridatia.dslrforvivocamera.ImgFilter;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class ThumbnailsManager {
    private static List<ThumbnailItem> thumbs = new ArrayList<>();

    public static void addThumb(ThumbnailItem item) {
        thumbs.add(item);
    }

    public static void clearThumbs() {
        thumbs = new ArrayList<>();
    }

    public static List<ThumbnailItem> processThumbs(Context context) {
        // the items may share one picture: each filter works on its own copy
        for (ThumbnailItem item : thumbs) {
            item.image = item.filter.processFilter(item.image.copy(Bitmap.Config.ARGB_8888, true));
        }
        return thumbs;
    }
}
