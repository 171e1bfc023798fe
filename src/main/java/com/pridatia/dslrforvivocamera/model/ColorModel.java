/*
 * Pairs a fixed colour id with a selected flag, which starts false and is the only field that can
 * change.
 */
package com.pridatia.dslrforvivocamera.model;

public class ColorModel {
    private int colorId;
    private boolean selected;

    public ColorModel(int colorId) {
        this.colorId = colorId;
    }

    public int getColorId() {
        return colorId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
