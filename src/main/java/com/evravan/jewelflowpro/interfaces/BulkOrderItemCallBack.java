/*
 * Both callbacks pass the position and the item, so handlers need no list lookup.
 */
package com.evravan.jewelflowpro.interfaces;

import com.evravan.jewelflowpro.models.BulkOrderItem;

/**
 * Clicks on a bulk order item row.
 */
public interface BulkOrderItemCallBack {
    void onDeleteClicked(int position, BulkOrderItem item);
    void onItemClicked(int position, BulkOrderItem item);
}
