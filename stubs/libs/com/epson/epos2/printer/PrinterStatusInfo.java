/*
 * Stand-in for the Epson ePOS2 SDK (com.epson.epos2): the state of a printer at one moment.
 */
package com.epson.epos2.printer;

public class PrinterStatusInfo {

    private final int connection;
    private final int online;
    private final int paper;

    PrinterStatusInfo(boolean connected, int paper) {
        connection = connected ? Printer.TRUE : Printer.FALSE;
        online = connected ? Printer.TRUE : Printer.FALSE;
        this.paper = paper;
    }

    public int getConnection() {
        return connection;
    }

    public int getOnline() {
        return online;
    }

    /**
     * This stub returns fixed cover, feed, switch, error and battery values, where the SDK reports
     * the device's own.
     */
    public int getCoverOpen() {
        return Printer.FALSE;
    }

    public int getPaper() {
        return paper;
    }

    public int getPaperFeed() {
        return Printer.FALSE;
    }

    public int getPanelSwitch() {
        return Printer.SWITCH_OFF;
    }

    public int getErrorStatus() {
        return Printer.NO_ERR;
    }

    public int getAutoRecoverError() {
        return Printer.NO_ERR;
    }

    public int getBatteryLevel() {
        return Printer.BATTERY_LEVEL_6;
    }
}
