package com.pridatia.dslrforvivocamera.model;

public class wallpaper {
    public String category;
    private String thume;
    // the category's sticker URLs, separated by commas
    private String images;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getThume() {
        return thume;
    }

    public void setThume(String thume) {
        this.thume = thume;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
