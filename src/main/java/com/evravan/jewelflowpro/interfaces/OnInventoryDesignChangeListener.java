/*
 * A signal only; the new choice is not passed.
 */
package com.evravan.jewelflowpro.interfaces;

/**
 * The user switched between design and inventory master.
 */
public interface OnInventoryDesignChangeListener {
    void OnInventoryDesignChange();
}
