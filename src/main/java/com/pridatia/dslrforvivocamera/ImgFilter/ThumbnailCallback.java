/*
 * Told the filter and list position of a tapped filter thumbnail.
 */
package com.pridatia.dslrforvivocamera.ImgFilter;

import com.zomato.photofilters.imageprocessors.Filter;

public interface ThumbnailCallback {
    void onThumbnailClick(Filter filter, int position);
}
