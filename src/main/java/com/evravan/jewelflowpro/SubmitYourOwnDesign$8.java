package com.evravan.jewelflowpro;

import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

class SubmitYourOwnDesign$8 implements ToggleButtonGroup2.ItemListener {
    final SubmitYourOwnDesign this$0;

    SubmitYourOwnDesign$8(SubmitYourOwnDesign syod) {
        this.this$0 = syod;
    }

    public void onItemClick(String text, int position) {
        // A negative position means nothing is selected, and "NA" is then stored instead of an
        // empty value.
        if (position >= 0) {
            this.this$0.selected_screw_type = this.this$0.screw_type.get(position);
        } else {
            this.this$0.selected_screw_type = "NA";
        }
    }
}
