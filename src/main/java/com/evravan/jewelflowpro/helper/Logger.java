/*
 * Logs debug and info messages only while the current user type is "1", with debugAlways as an
 * ungated option.
 */
package com.evravan.jewelflowpro.helper;

import android.util.Log;

public class Logger {
    public static void d(String tag, String msg) {
        if (SingletonClass.getinstance().userType.equalsIgnoreCase("1")) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (SingletonClass.getinstance().userType.equalsIgnoreCase("1")) {
            Log.i(tag, msg);
        }
    }

    /**
     * Logs whatever the user type is.
     */
    public static void debugAlways(String tag, String msg) {
        Log.d(tag, msg);
    }
}
