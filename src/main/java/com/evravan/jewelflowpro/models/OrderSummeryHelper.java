/*
 * Holds one summary row as five strings behind getters and setters. The piece count and weights
 * are kept as text, so this class neither formats nor validates them, and each field is null until
 * set.
 */
package com.evravan.jewelflowpro.models;

/**
 * One row of the order summary on the review screen: a title with its pieces and weights.
 */
public class OrderSummeryHelper {
    private String title;
    private String pcs;
    private String grossWt;
    private String netWt;
    private String stoneWt;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPcs() {
        return pcs;
    }

    public void setPcs(String pcs) {
        this.pcs = pcs;
    }

    public String getGrossWt() {
        return grossWt;
    }

    public void setGrossWt(String grossWt) {
        this.grossWt = grossWt;
    }

    public String getNetWt() {
        return netWt;
    }

    public void setNetWt(String netWt) {
        this.netWt = netWt;
    }

    public String getStoneWt() {
        return stoneWt;
    }

    public void setStoneWt(String stoneWt) {
        this.stoneWt = stoneWt;
    }
}
