/*
 * Passes the suggestion text and its position in the list.
 */
package com.evravan.jewelflowpro.interfaces;

/**
 * A search suggestion tapped.
 */
public interface OnSearchItemClickedListener {
    void onSearchItemClicked(int position, String item);
}
