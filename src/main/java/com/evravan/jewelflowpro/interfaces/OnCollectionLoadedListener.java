/*
 * A signal only; no data is passed with it.
 */
package com.evravan.jewelflowpro.interfaces;

/**
 * The collection list has been loaded.
 */
public interface OnCollectionLoadedListener {
    void onCollectionLoaded();
}
