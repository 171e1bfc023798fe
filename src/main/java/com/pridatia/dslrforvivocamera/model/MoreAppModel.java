/*
 * Read-only holder of four strings for one app entry: name, logo, banner and url.
 */
package com.pridatia.dslrforvivocamera.model;

public class MoreAppModel {
    private String name;
    private String logo;
    private String banner;
    private String url;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getBanner() {
        return banner;
    }

    public String getUrl() {
        return url;
    }
}
