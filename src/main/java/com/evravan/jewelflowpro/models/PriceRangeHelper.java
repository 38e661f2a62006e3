/*
 * A selectable range whose amounts are kept as text. selected starts false, so a new range is
 * unchecked until setSelected(true) is called.
 */
package com.evravan.jewelflowpro.models;

/**
 * A price range (from/to amount) that can be picked for a category.
 */
public class PriceRangeHelper {
    private String id;
    /**
     * from_amt and to_amt are strings; this class checks neither that from is below to nor that
     * either is numeric.
     */
    private String from_amt;
    private String to_amt;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFrom_amt() {
        return from_amt;
    }

    public void setFrom_amt(String from_amt) {
        this.from_amt = from_amt;
    }

    public String getTo_amt() {
        return to_amt;
    }

    public void setTo_amt(String to_amt) {
        this.to_amt = to_amt;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
