/*
 * Two separate callbacks let the row and its photo lead to different actions for the same
 * KamOrderDetail.
 */
package com.evravan.jewelflowpro.interfaces;

import com.evravan.jewelflowpro.models.KamOrderDetail;

/**
 * Taps on a custom order row: the row itself or its photo.
 */
public interface OnCustomOrderListItemClickListener {
    void onCustomOrderListItemClicked(KamOrderDetail order);
    void onCustomOrderListItemPhotoClicked(KamOrderDetail order);
}
