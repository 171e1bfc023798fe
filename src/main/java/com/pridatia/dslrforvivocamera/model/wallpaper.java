/*
 * Plain holder for one sticker category: its name, a thumbnail string and the category's images as
 * one string, each with a getter and setter; category is also a public field.
 */
package com.pridatia.dslrforvivocamera.model;

public class wallpaper {
    public String category;
    private String thumb;
    // the category's sticker URLs, separated by commas
    private String images;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
