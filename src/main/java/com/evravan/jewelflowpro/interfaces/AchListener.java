/*
 * A callback contract for cart rows: position indexes the adapter list, and onQtyChange also
 * carries the new quantity.
 */
package com.evravan.jewelflowpro.interfaces;

import com.evravan.jewelflowpro.models.CartStyle1Helper;

/**
 * Actions on the rows of the grouped cart list (CartStyle1Adapter): each gives the row position
 * and its CartStyle1Helper.
 */
public interface AchListener {
    /**
     * detailIndex picks which detail inside the row was tapped.
     */
    void onDetailClickListener(int position, int detailIndex, CartStyle1Helper model);
    void onQtyChange(int position, CartStyle1Helper model, int quantity);
    void onDuplicateClicked(int position, CartStyle1Helper model);
    void onHeadingClickListener(boolean expanded, CartStyle1Helper model);
    void onTransferClicked(int position, CartStyle1Helper model);
    void onRemoveClicked(int position, CartStyle1Helper model);
    void onRemarkClickListener(int position, CartStyle1Helper model);
    void onProductImageClicked(int position, CartStyle1Helper model);
}
