/*
 * Upgrade-request handler that builds the WhatsApp message text and passes it to the fragment's
 * fetchWhatsAppNumber, using the same logic as $22$4.
 */
package com.evravan.jewelflowpro.fragment;

import android.view.View;

import com.evravan.jewelflowpro.helper.SingletonClass;

class MixedHomeFragment$5 implements View.OnClickListener {
    final MixedHomeFragment fragment;

    MixedHomeFragment$5(MixedHomeFragment mixedHomeFragment) {
        this.fragment = mixedHomeFragment;
    }

    @Override
    public void onClick(View view) {
        String str;
        // With loginFlag "1", the stored full name, company, city and mobile are added on separate
        // lines; any other value sends only the greeting and the request.
        if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")) {
            str = "Hi,\nI want to view your entire product range for order selection. Kindly UPGRADE my account.\n\n" + SingletonClass.getinstance().userFullname + "\n" + SingletonClass.getinstance().company_name + " \n" + SingletonClass.getinstance().userCity + "\n" + SingletonClass.getinstance().userMobile;
        } else {
            str = "Hi,\nI want to view your entire product range for order selection. Kindly UPGRADE my account.\n";
        }
        this.fragment.fetchWhatsAppNumber(str);
    }
}
