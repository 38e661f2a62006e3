/*
 * Callback that passes a chosen printer's name, address and list position to implementers.
 */
package com.evravan.jewelflowpro.interfaces;

public interface OnPrinterSelectedListener {
    void onPrinterSelect(String name, String address, int position);
}
