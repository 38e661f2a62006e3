/*
 * Stand-in for the Epson ePOS2 SDK (com.epson.epos2): result codes of a print job, reported to
 * ReceiveListener.onPtrReceive.
 */
package com.epson.epos2;

/**
 * Only CODE_SUCCESS is defined here; the SDK's error codes, such as CODE_ERR_EMPTY, are absent.
 */
public class Epos2CallbackCode {

    public static final int CODE_SUCCESS = 0;
}
