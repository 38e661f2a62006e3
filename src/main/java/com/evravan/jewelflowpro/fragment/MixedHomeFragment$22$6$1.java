/*
 * Callback for the collection fetch started by $22$6: once loaded, it rebuilds the home content
 * from designMasterCollectionList, tagged "COLLECTION", without touching the tab buttons that
 * $22$6 has already restyled.
 */
package com.evravan.jewelflowpro.fragment;

import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnCollectionLoadedListener;

class MixedHomeFragment$22$6$1 implements OnCollectionLoadedListener {
    final MixedHomeFragment$22$6 clickListener;

    MixedHomeFragment$22$6$1(MixedHomeFragment$22$6 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onCollectionLoaded() {
        this.clickListener.outer.fragment.create_homeStyle1_view(SingletonClass.getinstance().designMasterCollectionList, true, "COLLECTION");
    }
}
