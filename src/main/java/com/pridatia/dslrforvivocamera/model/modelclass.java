/*
 * Holds one changeable category string, which stays null until setCategory is called.
 */
package com.pridatia.dslrforvivocamera.model;

public class modelclass {
    private String category;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
