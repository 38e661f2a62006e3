/*
 * Handles the two buttons of the order thank-you alert. Both buttons restart MainActivity as a
 * fresh task; the primary button also sets the singleton flag openCallUs first.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;

import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.SingletonClass;

class FinalizeOrderButtonListener implements JfAlerts.OnButtonClickListener {

    final FinalizeOrderActivity orderActivity;

    FinalizeOrderButtonListener(FinalizeOrderActivity orderActivity) {
        this.orderActivity = orderActivity;
    }

    @Override
    public void onPrimaryButtonClick() {
        // The flag is set before the activity starts, so MainActivity can read it when it is
        // created.
        SingletonClass.getinstance().openCallUs = true;
        Intent mainActivity = new Intent(orderActivity, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the existing task, so pressing back cannot
        // return to the order screens.
        mainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        orderActivity.startActivity(mainActivity);
    }

    @Override
    public void onSecondaryButtonClick() {
        Intent mainActivity = new Intent(orderActivity, MainActivity.class);
        mainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        orderActivity.startActivity(mainActivity);
    }
}
