/*
 * Wraps two spinners so a form can check and read a range field without touching the views.
 * hasValidRange reports whether both ends were chosen, and getValue joins the two selections into
 * text.
 */
package com.evravan.jewelflowpro.models;

import android.widget.Spinner;

/**
 * Wraps the "from" and "to" dropdowns of a min/max form field, the dropdown twin of
 * FinalizedMinMaxHolder. Either spinner may be null.
 */
public class FinalizedMinMaxDropDownHolder {
    public Spinner spMin;
    public Spinner spMax;

    public FinalizedMinMaxDropDownHolder(Spinner spMin, Spinner spMax) {
        this.spMin = spMin;
        this.spMax = spMax;
    }

    /**
     * True when both dropdowns exist and each has a value chosen: position 0 of each holds the
     * placeholder ("From" / "To"), so a valid choice sits past it.
     */
    public boolean hasValidRange() {
        return spMin != null && spMax != null && spMin.getSelectedItemPosition() > 0 && spMax.getSelectedItemPosition() > 0;
    }

    /**
     * Builds "from to to" from the selected items, for example "2 to 5".
     */
    public String getValue() {
        String value = "";
        // Each half is added only if its spinner exists and has a selected item. With only the max
        // at "5" the result is "5"; with neither it is the empty string.
        if (spMin != null && spMin.getSelectedItem() != null) {
            value += spMin.getSelectedItem().toString().trim() + " to ";
        }
        if (spMax != null && spMax.getSelectedItem() != null) {
            value += spMax.getSelectedItem().toString().trim();
        }
        return value;
    }
}
