/*
 * Callback that receives the list position of a clicked slip metal entry.
 */
package com.evravan.jewelflowpro.interfaces;

public interface OnSlipMetalClickListener {
    void slipMetalClickedListener(int position);
}
