/*
 * Tracks one picked image through its upload. state holds one of the four int constants. setState
 * accepts any int, so the caller must keep the value within IN_QUEUE to FAILED.
 */
package com.evravan.jewelflowpro.models;

import com.esafirm.imagepicker.model.Image;

/**
 * A product image picked for upload and its upload state. A new holder is IN_QUEUE.
 */
public class ProductImageUploadHelper {
    public static final int IN_QUEUE = 0;
    public static final int UPLOADING = 1;
    public static final int UPLOADED = 2;
    public static final int FAILED = 3;

    private Image image;
    private String imageName;
    private int state = IN_QUEUE;
    /**
     * Starts at 0 and has a setter but no getter, so no method here reads it back.
     */
    private int totalUploaded = 0;

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTotalUploaded(int totalUploaded) {
        this.totalUploaded = totalUploaded;
    }
}
