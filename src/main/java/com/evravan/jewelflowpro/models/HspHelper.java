/*
 * Describes one server-driven popup as fourteen private strings read and written through getters
 * and setters. Every value, including image_ratio, product_count and the checkbox and link flags,
 * stays text, so callers parse or compare strings. Any field left unset is null.
 */
package com.evravan.jewelflowpro.models;

/**
 * The home screen popup sent by the server (image, video or text), with the catalogue it may link to.
 */
public class HspHelper {
    private String id;
    private String popup_type;
    private String popup_code;
    private String popup_image;
    /**
     * popup_video has a getter but no setter, so apart from reflection it keeps its default null.
     * The image and text fields can be both set and read.
     */
    private String popup_video;
    /**
     * Kept as text; a caller that sizes the image from it must parse it and decide what to do with
     * a null or non-numeric value.
     */
    private String image_ratio;
    private String popup_text;
    /**
     * default_status is write-only here: it has a setter and no getter, so no method of this class
     * reads it back.
     */
    private String default_status;
    private String show_again_checkbox;
    /**
     * The linked-catalogue fields are set independently. Nothing here clears my_catalogue_id,
     * catalogue_name or product_count when link_my_catalogue changes, so each keeps its value
     * until set again.
     */
    private String link_my_catalogue;
    private String my_catalogue_id;
    private String catalogue_name;
    private String product_count;
    private String which_master;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPopup_type() {
        return popup_type;
    }

    public void setPopup_type(String popup_type) {
        this.popup_type = popup_type;
    }

    public String getPopup_code() {
        return popup_code;
    }

    public void setPopup_code(String popup_code) {
        this.popup_code = popup_code;
    }

    public String getPopup_image() {
        return popup_image;
    }

    public void setPopup_image(String popup_image) {
        this.popup_image = popup_image;
    }

    public String getPopup_video() {
        return popup_video;
    }

    public String getImage_ratio() {
        return image_ratio;
    }

    public void setImage_ratio(String image_ratio) {
        this.image_ratio = image_ratio;
    }

    public String getPopup_text() {
        return popup_text;
    }

    public void setPopup_text(String popup_text) {
        this.popup_text = popup_text;
    }

    public void setDefault_status(String default_status) {
        this.default_status = default_status;
    }

    public String getShow_again_checkbox() {
        return show_again_checkbox;
    }

    public void setShow_again_checkbox(String show_again_checkbox) {
        this.show_again_checkbox = show_again_checkbox;
    }

    public String getLink_my_catalogue() {
        return link_my_catalogue;
    }

    public void setLink_my_catalogue(String link_my_catalogue) {
        this.link_my_catalogue = link_my_catalogue;
    }

    public String getMy_catalogue_id() {
        return my_catalogue_id;
    }

    public void setMy_catalogue_id(String my_catalogue_id) {
        this.my_catalogue_id = my_catalogue_id;
    }

    public String getCatalogue_name() {
        return catalogue_name;
    }

    public void setCatalogue_name(String catalogue_name) {
        this.catalogue_name = catalogue_name;
    }

    public String getProduct_count() {
        return product_count;
    }

    public void setProduct_count(String product_count) {
        this.product_count = product_count;
    }

    public String getWhich_master() {
        return which_master;
    }

    public void setWhich_master(String which_master) {
        this.which_master = which_master;
    }
}
