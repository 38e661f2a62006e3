/*
 * Dismiss callback for an alert raised inside an enclosing listener of the cart fragment. When the
 * alert closes, it starts FinalizeOrderActivity from that fragment, which it reaches through the
 * enclosing listener.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Intent;

import com.evravan.jewelflowpro.FinalizeOrderActivity;
import com.evravan.jewelflowpro.helper.JfAlerts;

class Style1CartShortlistFragment$27$1 implements JfAlerts.OnDismissListener {
    /**
     * Only this object's fragment field is used.
     */
    final Style1CartShortlistFragment$27 outer;

    Style1CartShortlistFragment$27$1(Style1CartShortlistFragment$27 outer) {
        this.outer = outer;
    }

    public void onDismiss() {
        // fragment is the cart fragment the enclosing listener was created in.
        this.outer.fragment.startActivity(new Intent(this.outer.fragment.getActivity(), FinalizeOrderActivity.class));
    }
}
