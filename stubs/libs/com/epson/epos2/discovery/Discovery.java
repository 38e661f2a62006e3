/*
 * Stand-in for the Epson ePOS2 SDK (com.epson.epos2): finds printers. This build has no Epson
 * hardware or network search; the one device it reports is the stand-in printer of
 * com.epson.epos2.printer.Printer (a TCP printer), when the filter lets printers on TCP through.
 */
package com.epson.epos2.discovery;

import android.content.Context;

import com.epson.epos2.Epos2Exception;

public class Discovery {

    public static final int TYPE_ALL = 0;
    public static final int TYPE_PRINTER = 1;
    public static final int FILTER_NAME = 0;
    public static final int FILTER_NONE = 1;
    public static final int PORTTYPE_ALL = 0;
    public static final int PORTTYPE_TCP = 1;

    /** The target of the stand-in printer, what Printer.connect accepts. */
    public static final String STAND_IN_TARGET = "TCP:stand-in-printer";
    static final String STAND_IN_NAME = "Stand-in printer";

    private static boolean running = false;

    public static synchronized void start(Context context, FilterOption filter, final DiscoveryListener listener) throws Epos2Exception {
        if (context == null || filter == null || listener == null) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
        if (running) {
            throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        }
        running = true;
        final boolean matches = (filter.deviceType == TYPE_ALL || filter.deviceType == TYPE_PRINTER)
                && (filter.portType == PORTTYPE_ALL || filter.portType == PORTTYPE_TCP);
        if (matches) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    synchronized (Discovery.class) {
                        if (!running) {
                            return;
                        }
                    }
                    listener.onDiscovery(new DeviceInfo(STAND_IN_NAME, STAND_IN_TARGET));
                }
            }).start();
        }
    }

    public static synchronized void stop() throws Epos2Exception {
        running = false;
    }
}
