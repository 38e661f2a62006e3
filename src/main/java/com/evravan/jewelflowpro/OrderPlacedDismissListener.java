/*
 * Starts MainActivity from the given ReviewOrderActivity when the alert it listens to is
 * dismissed. The NEW_TASK and CLEAR_TASK flags drop every activity in the current task, so
 * MainActivity begins a fresh task.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;

import com.evravan.jewelflowpro.helper.JfAlerts;

class OrderPlacedDismissListener implements JfAlerts.OnDismissListener {
    OrderPlacedDismissListener(ReviewOrderActivity activity) {
        this.activity = activity;
    }

    final ReviewOrderActivity activity;

    @Override
    public void onDismiss() {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
