/*
 * Pairs a preview picture with the filter applied to it.
 */
package com.pridatia.dslrforvivocamera.ImgFilter;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

public class ThumbnailItem {
    public Bitmap image;
    public Filter filter;
}
