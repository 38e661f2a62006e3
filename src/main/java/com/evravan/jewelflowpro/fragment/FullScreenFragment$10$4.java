package com.evravan.jewelflowpro.fragment;

import com.evravan.jewelflowpro.helper.JfAlerts;

import org.json.JSONArray;

/**
 * Dialog button listener whose primary button sends the captured JSONArray, serialised with
 * toString, to the fullScreen fragment's addToCart. The secondary button does nothing.
 */
class FullScreenFragment$10$4 implements JfAlerts.OnButtonClickListener {
    final FullScreenFragment$10 parent;
    final JSONArray outerArr;

    FullScreenFragment$10$4(FullScreenFragment$10 parent, JSONArray outerArr) {
        this.parent = parent;
        this.outerArr = outerArr;
    }

    public void onPrimaryButtonClick() {
        this.parent.fullScreen.addToCart(this.outerArr.toString());
    }

    public void onSecondaryButtonClick() {
    }
}
