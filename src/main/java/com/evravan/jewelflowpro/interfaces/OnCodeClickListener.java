/*
 * Passes the tapped code's text and its position in the list.
 */
package com.evravan.jewelflowpro.interfaces;

/**
 * A code tapped in a code list.
 */
public interface OnCodeClickListener {
    void OnCodeClicked(int position, String code);
}
