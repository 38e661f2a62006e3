package com.evravan.jewelflowpro;

import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

class SubmitYourOwnDesign$5 implements ToggleButtonGroup2.ItemListener {
    final SubmitYourOwnDesign this$0;

    SubmitYourOwnDesign$5(SubmitYourOwnDesign syod) {
        this.this$0 = syod;
    }

    public void onItemClick(String text, int position) {
        // The position must be a valid index into rhodium_list, or the get throws.
        this.this$0.selected_rhodium = this.this$0.rhodium_list.get(position);
    }
}
