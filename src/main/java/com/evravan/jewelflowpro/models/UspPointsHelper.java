/*
 * Plain data holder for one USP point: four String fields, null until set, with getters and
 * setters for the text and image fields.
 */
package com.evravan.jewelflowpro.models;

/**
 * A "why buy from us" point shown on the home screen and product pages.
 */
public class UspPointsHelper {
    /**
     * position has a setter only; no shown code reads it back.
     */
    private String position;
    private String title;
    private String description;
    private String usp_img;

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUsp_img() {
        return usp_img;
    }

    public void setUsp_img(String usp_img) {
        this.usp_img = usp_img;
    }
}
