package com.evravan.jewelflowpro;

import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

class SubmitYourOwnDesign$7 implements ToggleButtonGroup2.ItemListener {
    final SubmitYourOwnDesign this$0;

    SubmitYourOwnDesign$7(SubmitYourOwnDesign syod) {
        this.this$0 = syod;
    }

    public void onItemClick(String text, int position) {
        // A negative position means nothing is selected, and the store is then reset to an empty
        // string.
        if (position >= 0) {
            this.this$0.Selected_store = this.this$0.stores.get(position);
        } else {
            this.this$0.Selected_store = "";
        }
    }
}
