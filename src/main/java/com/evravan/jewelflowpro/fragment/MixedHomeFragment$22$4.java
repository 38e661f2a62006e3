/*
 * Upgrade-request handler that builds a WhatsApp message text and passes it to the fragment's
 * fetchWhatsAppNumber, using the same logic as $5.
 */
package com.evravan.jewelflowpro.fragment;

import android.view.View;

import com.evravan.jewelflowpro.helper.SingletonClass;

class MixedHomeFragment$22$4 implements View.OnClickListener {
    final MixedHomeFragment$22 outer;

    MixedHomeFragment$22$4(MixedHomeFragment$22 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        String message;
        // With loginFlag "1", the message is signed with the stored full name, company, city and
        // mobile, one per line; otherwise only the request text is sent.
        if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")) {
            message = "Hi,\nI want to view your entire product range for order selection. Kindly UPGRADE my account.\n\n" + SingletonClass.getinstance().userFullname + "\n" + SingletonClass.getinstance().company_name + " \n" + SingletonClass.getinstance().userCity + "\n" + SingletonClass.getinstance().userMobile;
        } else {
            message = "Hi,\nI want to view your entire product range for order selection. Kindly UPGRADE my account.\n";
        }
        this.outer.fragment.fetchWhatsAppNumber(message);
    }
}
