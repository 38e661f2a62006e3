/*
 * Bundles a text input, its dropdown and the dropdown's option list, and reads both widgets into a
 * two-slot array so a form can take the value and the choice together.
 */
package com.evravan.jewelflowpro.models;

import android.widget.Spinner;

import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

import java.util.ArrayList;

/**
 * A form field made of a text input and a dropdown beside it (for example a value and its unit);
 * options are the dropdown's values.
 */
public class FinalizedTextFieldWithDropDownHolder {
    public MaterialEditText editText;
    public Spinner spinner;
    public ArrayList<String> options;

    public FinalizedTextFieldWithDropDownHolder(MaterialEditText editText, Spinner spinner, ArrayList<String> options) {
        this.editText = editText;
        this.spinner = spinner;
        this.options = options;
    }

    /**
     * The typed text and the selected dropdown value, in that order; a slot is null when its
     * widget is missing or nothing is selected.
     */
    public String[] getValueArray() {
        String[] value = new String[2];
        if (editText != null) {
            // Trimmed, so " 12 " becomes "12".
            value[0] = editText.getText().toString().trim();
        }
        if (spinner != null && spinner.getSelectedItem() != null) {
            // Not trimmed, unlike the text slot, so a dropdown value keeps any surrounding spaces.
            value[1] = spinner.getSelectedItem().toString();
        }
        return value;
    }
}
