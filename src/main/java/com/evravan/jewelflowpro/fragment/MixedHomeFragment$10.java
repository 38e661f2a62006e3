/*
 * Click handler that opens the order list in "recently_selected" mode, choosing between two list
 * screens from the all_order_listing_style setting.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Intent;
import android.view.View;

import com.evravan.jewelflowpro.AllOrders;
import com.evravan.jewelflowpro.AllorderNewActivity;
import com.evravan.jewelflowpro.helper.SingletonClass;

class MixedHomeFragment$10 implements View.OnClickListener {
    final MixedHomeFragment fragment;

    MixedHomeFragment$10(MixedHomeFragment mixedHomeFragment) {
        this.fragment = mixedHomeFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), AllOrders.class);
        // AllOrders is the default; only a setting equal to "new", ignoring case, swaps in
        // AllorderNewActivity, and either target gets the same mode extra.
        if (SingletonClass.getinstance().settings.get("all_order_listing_style").equalsIgnoreCase("new")) {
            intent = new Intent(this.fragment.getContext(), AllorderNewActivity.class);
        }
        intent.putExtra("mode", "recently_selected");
        this.fragment.startActivity(intent);
    }
}
