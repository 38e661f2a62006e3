/*
 * Both callbacks carry the card's list position and its product id as a string.
 */
package com.evravan.jewelflowpro.interfaces;

/**
 * Taps on a product card of the matrix (grid): a single tap, or a selection in multi-select mode.
 */
public interface MatrixItemClickListener {
    void onSingleClick(int position, String productId);
    void onProductSelected(int position, String productId);
}
