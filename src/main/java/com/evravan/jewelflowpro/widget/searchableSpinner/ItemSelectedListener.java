/*
 * Callback with the chosen item's id and its shown value.
 */
package com.evravan.jewelflowpro.widget.searchableSpinner;

/**
 * Told which item the SearchableSpinner now shows.
 */
public interface ItemSelectedListener {
    void OnItemSelected(String id, String value);
}
