/*
 * A read-only record of an uploaded image. Its three private strings have getters and no setters,
 * so they can only be filled from outside by reflection and otherwise stay null.
 */
package com.evravan.jewelflowpro.models;

/**
 * A product image uploaded from the app, which replaces the product's own image in the matrix until
 * the list is refreshed.
 */
public class ImageUpdate {
    private String design_master_id;
    private String image_name;
    private String path_large;

    public String getDesign_master_id() {
        return design_master_id;
    }

    public String getImage_name() {
        return image_name;
    }

    public String getPath_large() {
        return path_large;
    }
}
