/*
 * Pairs a category with the PriceRangeHelper choices offered for it. The category is given by its
 * id and name, together with its parent's id and name. Every field is private and reached through
 * a getter and setter.
 */
package com.evravan.jewelflowpro.models;

import java.util.ArrayList;

/**
 * A category with the price ranges that can be chosen for it when scheduling a video call.
 */
public class CatPriceRangeHelper {
    private String cat_id;
    private String cat_name;
    private String cat_parent_id;
    private String cat_parent_name;
    /**
     * Not initialised, so getPrice_range returns null until setPrice_range is called. The setter
     * stores the caller's list itself, not a copy, so later changes to that list show here.
     */
    private ArrayList<PriceRangeHelper> price_range;

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getCat_parent_id() {
        return cat_parent_id;
    }

    public void setCat_parent_id(String cat_parent_id) {
        this.cat_parent_id = cat_parent_id;
    }

    public String getCat_parent_name() {
        return cat_parent_name;
    }

    public void setCat_parent_name(String cat_parent_name) {
        this.cat_parent_name = cat_parent_name;
    }

    public ArrayList<PriceRangeHelper> getPrice_range() {
        return price_range;
    }

    public void setPrice_range(ArrayList<PriceRangeHelper> price_range) {
        this.price_range = price_range;
    }
}
