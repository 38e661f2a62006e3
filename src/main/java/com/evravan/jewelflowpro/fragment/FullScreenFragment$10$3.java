/*
 * Runnable that shows an "Internet Connection" alert on the activity held by the parent's
 * fullScreen fragment when there is no connection.
 */
package com.evravan.jewelflowpro.fragment;

import com.evravan.jewelflowpro.helper.Common;

class FullScreenFragment$10$3 implements Runnable {
    final FullScreenFragment$10 parent;

    FullScreenFragment$10$3(FullScreenFragment$10 parent) {
        this.parent = parent;
    }

    public void run() {
        Common.init().showAlertDialog(this.parent.fullScreen.activity, "Internet Connection", "You dont have internet connection");
    }
}
