/*
 * Passes the row position and the PastBulkOrderItem from the app's root package.
 */
package com.evravan.jewelflowpro.interfaces;

import com.evravan.jewelflowpro.PastBulkOrderItem;

/**
 * A past bulk order tapped.
 */
public interface PastBulkOrderCallBack {
    void onItemClicked(int position, PastBulkOrderItem item);
}
