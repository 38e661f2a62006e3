/*
 * Stand-in for the Sunmi printer library (com.sunmi.peripheral.printer): an error binding or
 * unbinding the built-in printer.
 */
package com.sunmi.peripheral.printer;

public class InnerPrinterException extends Exception {

    public InnerPrinterException(String message) {
        super(message);
    }
}
