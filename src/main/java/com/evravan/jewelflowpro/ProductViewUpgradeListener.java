/*
 * Handles the two buttons of a JfAlerts dialog for a ProductViewActivity. The primary button calls
 * fetchCallUs. The secondary button builds an account-upgrade request text and passes it to
 * fetchWhatsAppNumber.
 */
package com.evravan.jewelflowpro;

import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.SingletonClass;

class ProductViewUpgradeListener implements JfAlerts.OnButtonClickListener {

    final ProductViewActivity activity;

    ProductViewUpgradeListener(ProductViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrimaryButtonClick() {
        activity.fetchCallUs();
    }

    @Override
    public void onSecondaryButtonClick() {
        String msg_wp;
        // When loginFlag is "1", the user's full name, company, city and mobile are each added on
        // a line of their own; otherwise only the request sentence is sent.
        if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")) {
            msg_wp = "Hi,\nI want to view your entire product range for order selection. Kindly UPGRADE my account.\n\n" +
                    SingletonClass.getinstance().userFullname + "\n" +
                    SingletonClass.getinstance().company_name + " \n" +
                    SingletonClass.getinstance().userCity + "\n" +
                    SingletonClass.getinstance().userMobile;
        } else {
            msg_wp = "Hi,\nI want to view your entire product range for order selection. Kindly UPGRADE my account.\n";
        }
        activity.fetchWhatsAppNumber(msg_wp);
    }

}
