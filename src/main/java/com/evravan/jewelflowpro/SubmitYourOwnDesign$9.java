package com.evravan.jewelflowpro;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.evravan.jewelflowpro.helper.NumberFormatter;

class SubmitYourOwnDesign$9 implements TextWatcher {
    final SubmitYourOwnDesign activity;
    final EditText finalEtWt;

    SubmitYourOwnDesign$9(SubmitYourOwnDesign syod, EditText finalEtWt) {
        this.activity = syod;
        this.finalEtWt = finalEtWt;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // If either field is empty the total shows "0.00" and nothing is parsed.
        if (this.activity.etQuantity.getText().toString().isEmpty() || this.finalEtWt.getText().toString().isEmpty()) {
            this.activity.etWeightTotal.setText("0.00");
            return;
        }
        // Total weight is quantity times the unit weight, formatted with "3" as the second
        // argument. For example 3 × 1.2 gives about 3.6. Input that does not parse as a number
        // shows "0.00".
        try {
            this.activity.etWeightTotal.setText(NumberFormatter.decimalFormat(String.valueOf(Double.parseDouble(this.activity.etQuantity.getText().toString()) * Double.parseDouble(this.finalEtWt.getText().toString())), "3"));
        } catch (NumberFormatException e) {
            this.activity.etWeightTotal.setText("0.00");
        }
    }

    public void afterTextChanged(Editable s) {
    }
}
