package com.evravan.jewelflowpro;

import android.view.View;

class SubmitYourOwnDesign$25 implements View.OnClickListener {
    final SubmitYourOwnDesign this$0;

    SubmitYourOwnDesign$25(SubmitYourOwnDesign syod) {
        this.this$0 = syod;
    }

    public void onClick(View v) {
        // Declining first opens a dialog for the enquiry rather than changing its status at once.
        this.this$0.openDeclineDialog(this.this$0.enqId);
    }
}
