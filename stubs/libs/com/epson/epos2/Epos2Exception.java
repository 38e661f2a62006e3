/*
 * Stand-in for the Epson ePOS2 SDK (com.epson.epos2): the error a printer or discovery call
 * throws, with its status code.
 */
package com.epson.epos2;

/**
 * This stub defines only four of the SDK's error statuses; others, such as ERR_TIMEOUT, are
 * absent.
 */
public class Epos2Exception extends Exception {

    public static final int ERR_PARAM = 1;
    public static final int ERR_CONNECT = 2;
    public static final int ERR_ILLEGAL = 5;
    public static final int ERR_PROCESSING = 6;

    private final int errorStatus;

    public Epos2Exception(int errorStatus) {
        super("Epos2Exception " + errorStatus);
        this.errorStatus = errorStatus;
    }

    public int getErrorStatus() {
        return errorStatus;
    }
}
