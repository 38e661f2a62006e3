/*
 * Both totals arrive as strings rather than numbers.
 */
package com.evravan.jewelflowpro.interfaces;

/**
 * The cart changed: new total weight and item count.
 */
public interface OnchangeInCartListener {
    void OnchangeInCart(String totalWt, String itemCount);
}
