/*
 * Pairs two MaterialEditText fields as a from/to range and reads their trimmed text as one string
 * or as a two-element array.
 */
package com.evravan.jewelflowpro.models;

import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

public class FinalizedMinMaxHolder {
    public MaterialEditText etFrom;
    public MaterialEditText etTo;

    public FinalizedMinMaxHolder(MaterialEditText etFrom, MaterialEditText etTo) {
        this.etFrom = etFrom;
        this.etTo = etTo;
    }

    /**
     * True only when both fields exist and neither is blank after trimming. For example, " 5 " and
     * "10" pass, but "5" and "  " fail.
     */
    public boolean hasValidRange(){
        return etFrom != null && etTo != null && !etFrom.getText().toString().trim().isEmpty() && !etTo.getText().toString().trim().isEmpty();
    }

    /**
     * "5" and "10" give "5 to 10". With etTo null the result is "5 to ", and with etFrom null it
     * is just "10". Blank input is not checked here.
     */
    public String getValue() {
        String value = "";
        if (etFrom != null) {
            value += etFrom.getText().toString().trim() + " to ";
        }
        if (etTo != null) {
            value += etTo.getText().toString().trim();
        }
        return value;
    }

    /**
     * A missing field leaves its slot null, not empty.
     */
    public String[] getValueArray() {
        String[] value = new String[2];
        if (etFrom != null) {
            value[0] = etFrom.getText().toString().trim();
        }
        if (etTo != null) {
            value[1] = etTo.getText().toString().trim();
        }
        return value;
    }
}
