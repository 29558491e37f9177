/* Stand-in for KLog (com.socks.library), which no registry serves: logs to android.util.Log. */
package com.socks.library;

import android.util.Log;

import java.util.Arrays;

public final class KLog {

    private static final String TAG = "KLog";

    /**
     * Unlike KLog, no caller class or line is added here.
     */
    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, Object... objects) {
        Log.d(tag, Arrays.toString(objects));
    }

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, Object... objects) {
        Log.i(tag, Arrays.toString(objects));
    }
}
