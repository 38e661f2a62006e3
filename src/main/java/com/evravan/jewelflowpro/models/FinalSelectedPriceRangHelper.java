/*
 * Has three setters and no getters, so its values leave the object only through reflection, as
 * when a JSON serialiser turns the private fields into keys.
 */
package com.evravan.jewelflowpro.models;

/**
 * A price range chosen for a category, sent to the server as JSON (Gson) when a video call is booked.
 */
public class FinalSelectedPriceRangHelper {
    private String cat_id;
    private String cat_parent_id;
    private String price_rang_id;

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public void setCat_parent_id(String cat_parent_id) {
        this.cat_parent_id = cat_parent_id;
    }

    public void setPrice_rang_id(String price_rang_id) {
        this.price_rang_id = price_rang_id;
    }
}
