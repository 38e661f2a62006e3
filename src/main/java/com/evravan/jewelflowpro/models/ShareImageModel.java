/*
 * Pairs an image's name with the URL to fetch it from. Both are private strings behind getters and
 * setters and are null until set.
 */
package com.evravan.jewelflowpro.models;

/**
 * An image to be downloaded and shared: its name and where to fetch it.
 */
public class ShareImageModel {
    private String imageName;
    private String imageUrl;

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
