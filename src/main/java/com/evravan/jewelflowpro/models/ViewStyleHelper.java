/*
 * Immutable pair fixed at construction: a String type code and an int image reference, returned
 * unchanged by the getters.
 */
package com.evravan.jewelflowpro.models;

/**
 * A product list view style: its image type code and the drawable that pictures it.
 */
public class ViewStyleHelper {
    private String imageType;
    private int image;

    public ViewStyleHelper(String imageType, int image) {
        this.imageType = imageType;
        this.image = image;
    }

    public String getImageType() {
        return imageType;
    }

    public int getImage() {
        return image;
    }
}
