/*
 * Passes only the position; the receiver looks up the item itself.
 */
package com.evravan.jewelflowpro.interfaces;

/**
 * A list row tapped, by position.
 */
public interface ItemClickedListener {
    void ItemClicked(int position);
}
