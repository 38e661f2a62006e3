package com.evravan.jewelflowpro;

import android.view.View;

class SubmitYourOwnDesign$24 implements View.OnClickListener {
    final SubmitYourOwnDesign this$0;

    SubmitYourOwnDesign$24(SubmitYourOwnDesign syod) {
        this.this$0 = syod;
    }

    public void onClick(View v) {
        // 8 is View.GONE. The buttons are hidden before the status change so the action cannot be
        // sent twice.
        this.this$0.ll_worker_buttons.setVisibility(8);
        this.this$0.ChangeWorkerStatus(this.this$0.enqId, "1", "");
    }
}
