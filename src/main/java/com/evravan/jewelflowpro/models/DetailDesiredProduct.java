/*
 * The three fields have getters but no setters or constructor, so they can only be set from
 * outside by reflection and otherwise stay null.
 */
package com.evravan.jewelflowpro.models;

import java.util.ArrayList;

/**
 * A desired product of a scheduled video call: its category and the price ranges asked for.
 */
public class DetailDesiredProduct {
    private String cat_name;
    private String cat_parent_name;
    private ArrayList<String> rangeList;

    public String getCat_name() {
        return cat_name;
    }

    public String getCat_parent_name() {
        return cat_parent_name;
    }

    public ArrayList<String> getRangeList() {
        return rangeList;
    }
}
