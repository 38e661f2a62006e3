/*
 * onProductAddRemove describes the change with strings and ints; onAddToCartAndWishList passes the
 * Products object.
 */
package com.evravan.jewelflowpro.interfaces;

import com.evravan.jewelflowpro.models.Products;

/**
 * A product added to or removed from the cart or shortlist.
 */
public interface OnProductAddRemoveListener {
    void onProductAddRemove(String action, int type, int position, String status);
    void onAddToCartAndWishList(Products product);
}
