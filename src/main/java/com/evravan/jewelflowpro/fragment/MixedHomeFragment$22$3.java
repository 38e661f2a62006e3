/*
 * Account button handler that opens MyAccountActivityNew when the is_new_account setting is "yes"
 * and MyAccountActivity for any other value.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Intent;
import android.view.View;

import com.evravan.jewelflowpro.MyAccountActivity;
import com.evravan.jewelflowpro.MyAccountActivityNew;
import com.evravan.jewelflowpro.helper.SingletonClass;

class MixedHomeFragment$22$3 implements View.OnClickListener {
    final MixedHomeFragment$22 outer;

    MixedHomeFragment$22$3(MixedHomeFragment$22 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        // Only "yes", in any letter case, picks the new screen; values such as "true" or "1" go to
        // the older screen.
        if (SingletonClass.getinstance().settings.get("is_new_account").equalsIgnoreCase("yes")) {
            this.outer.fragment.startActivity(new Intent(this.outer.fragment.getActivity(), MyAccountActivityNew.class));
        } else {
            this.outer.fragment.startActivity(new Intent(this.outer.fragment.getActivity(), MyAccountActivity.class));
        }
    }
}
