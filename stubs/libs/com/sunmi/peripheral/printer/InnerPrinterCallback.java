/*
 * Stand-in for the Sunmi printer library (com.sunmi.peripheral.printer): told when the built-in
 * printer service is bound and unbound.
 */
package com.sunmi.peripheral.printer;

public abstract class InnerPrinterCallback {

    protected abstract void onConnected(SunmiPrinterService service);

    protected abstract void onDisconnected();
}
