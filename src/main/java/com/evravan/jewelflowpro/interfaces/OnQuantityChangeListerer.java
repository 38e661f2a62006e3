/*
 * Carries the new quantity as an int.
 */
package com.evravan.jewelflowpro.interfaces;

/**
 * The quantity of the shown product changed.
 */
public interface OnQuantityChangeListerer {
    void OnQuantityChange(int quantity);
}
