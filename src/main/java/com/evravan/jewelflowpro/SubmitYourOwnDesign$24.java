package com.evravan.jewelflowpro;

import android.view.View;

class SubmitYourOwnDesign$24 implements View.OnClickListener {
    final SubmitYourOwnDesign activity;

    SubmitYourOwnDesign$24(SubmitYourOwnDesign syod) {
        this.activity = syod;
    }

    public void onClick(View v) {
        // The buttons are hidden before the status change so the action cannot be
        // sent twice.
        this.activity.ll_worker_buttons.setVisibility(View.GONE);
        this.activity.ChangeWorkerStatus(this.activity.enqId, "1", "");
    }
}
