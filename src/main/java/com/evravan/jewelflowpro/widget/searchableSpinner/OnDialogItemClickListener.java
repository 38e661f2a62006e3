/*
 * Callback with the id and value of the clicked dialog row.
 */
package com.evravan.jewelflowpro.widget.searchableSpinner;

/**
 * Told which row of the searchable list dialog was clicked.
 */
public interface OnDialogItemClickListener {
    void OnDialogItemClick(String id, String value);
}
