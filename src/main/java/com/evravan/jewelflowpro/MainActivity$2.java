/*
 * Callback run when a collection load reports completion: it first rebuilds the left navigation
 * categories for the current master from SingletonClass, then loads the home fragment.
 */
package com.evravan.jewelflowpro;

import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnCollectionLoadedListener;

class MainActivity$2 implements OnCollectionLoadedListener {

    final  MainActivity activity;

    MainActivity$2(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onCollectionLoaded() {
        this.activity.setupLeftNavigationCategories(SingletonClass.getinstance().whichMaster);
        this.activity.loadHomeFragment();
    }
}
