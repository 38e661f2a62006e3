/*
 * The chosen style arrives as the imageType string.
 */
package com.evravan.jewelflowpro.interfaces;

/**
 * A product list view style picked.
 */
public interface OnViewStyleSelectListener {
    void onViewStyleSelected(String imageType);
}
