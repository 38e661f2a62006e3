/*
 * Holds one name-and-value pair for a print estimate entry, plus two flags saying whether the
 * entry can be clicked and whether it is checked. Callers read and change all four through plain
 * getters and setters, and the class does no checking or formatting of its own.
 */
package com.evravan.jewelflowpro.models;

public class PrintEstimateCurrentValueModel {
    private String materialName;
    private String materialValue;
    /**
     * These defaults only matter for the no-argument constructor: an entry built that way starts
     * clickable and unchecked, while the four-argument constructor overwrites both flags.
     */
    private boolean isClickable = true;
    private boolean isChecked = false;


    public PrintEstimateCurrentValueModel() {
    }

    public PrintEstimateCurrentValueModel(String materialName, String materialValue, boolean isClickable, boolean isChecked) {
        this.materialName = materialName;
        this.materialValue = materialValue;
        this.isClickable = isClickable;
        this.isChecked = isChecked;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialValue() {
        return materialValue;
    }

    public void setMaterialValue(String materialValue) {
        this.materialValue = materialValue;
    }

    public boolean isClickable() {
        return isClickable;
    }

    public void setClickable(boolean clickable) {
        isClickable = clickable;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
