/*
 * Callback that receives the list position of a clicked slip material entry.
 */
package com.evravan.jewelflowpro.interfaces;

public interface OnSlipMaterialClickListener {
    void slipMaterialClickedListener(int position);
}
