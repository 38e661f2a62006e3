/*
 * Applies a status change for one order. It finds the first syodList entry whose id matches
 * ignoring case, stores the code as karigar_approval and refreshes that row. When no id matches,
 * nothing changes.
 */
package com.evravan.jewelflowpro;

import com.evravan.jewelflowpro.interfaces.WorkerStatusChangeListener;

class WorkerStatusChangeHandler implements WorkerStatusChangeListener {
    final SubmitYourOwnDesignListing listing;

    WorkerStatusChangeHandler(SubmitYourOwnDesignListing listingInstance) {
        this.listing = listingInstance;
    }

    @Override
    public void WorkerStatusChange(String orderId, String statusCode) {
        for (int j = 0; j < listing.syodList.size(); j++) {
            if (listing.syodList.get(j).id.equalsIgnoreCase(orderId)) {
                listing.syodList.get(j).karigar_approval = statusCode;
                listing.adapter.notifyItemChanged(j);
                return;
            }
        }
    }
}
