/*
 * Stand-in for the Epson ePOS2 SDK (com.epson.epos2): told the outcome of each job sent with
 * Printer.sendData.
 */
package com.epson.epos2.printer;

public interface ReceiveListener {
    void onPtrReceive(Printer printer, int code, PrinterStatusInfo status, String printJobId);
}
