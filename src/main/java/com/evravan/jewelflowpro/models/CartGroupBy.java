/*
 * Holds one chip option as three private strings behind getters and setters. is_selected is kept
 * as text, so a test for the active chip must compare strings rather than read a boolean.
 */
package com.evravan.jewelflowpro.models;

/**
 * One option of the "group by" chips above the grouped cart; is_selected is "1" for the active one.
 */
public class CartGroupBy {
    private String short_code;
    private String caption;
    private String is_selected;

    public String getShort_code() {
        return short_code;
    }

    public void setShort_code(String short_code) {
        this.short_code = short_code;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(String is_selected) {
        this.is_selected = is_selected;
    }
}
