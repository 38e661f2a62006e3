/*
 * Stand-in for the Sunmi printer library (com.sunmi.peripheral.printer): binds the built-in
 * printer. This build has no Sunmi hardware; the printer it binds is the stand-in
 * SunmiPrinterService, handed to onConnected on the main thread.
 */
package com.sunmi.peripheral.printer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class InnerPrinterManager {

    private static final InnerPrinterManager INSTANCE = new InnerPrinterManager();

    private final Set<InnerPrinterCallback> bound = new HashSet<>();

    public static InnerPrinterManager getInstance() {
        return INSTANCE;
    }

    /** Returns whether a printer service exists to bind; the callback then gets onConnected. */
    public boolean bindService(Context context, final InnerPrinterCallback callback) throws InnerPrinterException {
        // Always returns true below, because the stub service always exists; the Sunmi library
        // returns false on devices without its print service.
        if (context == null || callback == null) {
            throw new InnerPrinterException("context and callback are required");
        }
        final SunmiPrinterService service = new SunmiPrinterService(context);
        synchronized (bound) {
            bound.add(callback);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (bound) {
                    if (!bound.contains(callback)) {
                        return;
                    }
                }
                callback.onConnected(service);
            }
        });
        return true;
    }

    public void unBindService(Context context, InnerPrinterCallback callback) throws InnerPrinterException {
        if (callback == null) {
            throw new InnerPrinterException("callback is required");
        }
        boolean wasBound;
        synchronized (bound) {
            wasBound = bound.remove(callback);
        }
        if (wasBound) {
            callback.onDisconnected();
        }
    }
}
