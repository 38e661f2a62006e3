package com.evravan.jewelflowpro;

import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

class SubmitYourOwnDesign$6 implements ToggleButtonGroup2.ItemListener {
    final SubmitYourOwnDesign this$0;

    SubmitYourOwnDesign$6(SubmitYourOwnDesign syod) {
        this.this$0 = syod;
    }

    public void onItemClick(String text, int position) {
        // The position must be a valid index into enamel_list, or the get throws.
        this.this$0.selected_enamel = this.this$0.enamel_list.get(position);
    }
}
