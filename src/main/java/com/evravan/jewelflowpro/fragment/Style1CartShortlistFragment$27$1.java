package com.evravan.jewelflowpro.fragment;

import android.content.Intent;

import com.evravan.jewelflowpro.FinalizeOrderActivity;
import com.evravan.jewelflowpro.helper.JfAlerts;

/**
 * Runs when the alert is dismissed and moves on to the order finalising screen.
 */
class Style1CartShortlistFragment$27$1 implements JfAlerts.OnDismissListener {
    final Style1CartShortlistFragment$27 outer;

    Style1CartShortlistFragment$27$1(Style1CartShortlistFragment$27 style1CartShortlistFragment$27) {
        this.outer = style1CartShortlistFragment$27;
    }

    public void onDismiss() {
        // this$0 is the cart fragment the enclosing listener was created in.
        this.outer.this$0.startActivity(new Intent(this.outer.this$0.getActivity(), FinalizeOrderActivity.class));
    }
}
