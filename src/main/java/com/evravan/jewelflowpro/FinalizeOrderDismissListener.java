/*
 * Returns to MainActivity as a fresh task when the thank-you alert is dismissed. It reaches the
 * activity through the response listener's orderActivity field.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;

import com.evravan.jewelflowpro.helper.JfAlerts;

class FinalizeOrderDismissListener implements JfAlerts.OnDismissListener {

    final FinalizeOrderResponseListener responseListener;

    FinalizeOrderDismissListener(FinalizeOrderResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void onDismiss() {
        Intent mainActivity = new Intent(responseListener.orderActivity, MainActivity.class);
        // The same flag set as the alert buttons use, so dismissing the alert or pressing a button
        // leaves the same clean back stack.
        mainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        responseListener.orderActivity.startActivity(mainActivity);
    }
}
