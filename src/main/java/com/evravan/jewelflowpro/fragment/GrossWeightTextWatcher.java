/*
 * Keeps the fragment's gross weight in step with the text field on every keystroke, formatting the
 * typed text with the gwt_decimal_count setting.
 */
package com.evravan.jewelflowpro.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;

class GrossWeightTextWatcher implements TextWatcher {
    final SubProductFragment subProductFragment;

    GrossWeightTextWatcher(SubProductFragment subProductFragmentVal) {
        subProductFragment = subProductFragmentVal;
    }

    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
    }

    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        try {
            // The formatted value is stored in selectedGross and, when the label exists, also
            // shown there.
            subProductFragment.selectedGross = NumberFormatter.decimalFormat(s.toString(), SingletonClass.getinstance().settings.get("gwt_decimal_count"));
            if (subProductFragment.tvgrosswt_arihanth != null) {
                subProductFragment.tvgrosswt_arihanth.setText(subProductFragment.selectedGross);
            }
        } catch (Exception e) {
            // If parsing or formatting throws, the weight falls back to "0" formatted with the
            // same decimal count, so the label never keeps a stale value.
            e.printStackTrace();
            subProductFragment.selectedGross = NumberFormatter.decimalFormat("0", SingletonClass.getinstance().settings.get("gwt_decimal_count"));
            if (subProductFragment.tvgrosswt_arihanth != null) {
                subProductFragment.tvgrosswt_arihanth.setText(subProductFragment.selectedGross);
            }
        }
        // Runs after both paths, so calculatedGrossWt always matches selectedGross.
        subProductFragment.calculatedGrossWt = subProductFragment.selectedGross;
    }

    public void afterTextChanged(Editable s) {
    }
}
