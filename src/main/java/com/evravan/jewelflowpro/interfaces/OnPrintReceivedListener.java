/*
 * Callback that reports a print outcome as a success flag plus the printer name.
 */
package com.evravan.jewelflowpro.interfaces;

public interface OnPrintReceivedListener {
    void onPrintReceived(boolean success, String printerName);
}
