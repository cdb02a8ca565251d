// Stand-in for the mediation host's logger: writes to android.util.Log.
package com.fyber.utils;

import android.util.Log;

/**
 * Passes each call straight to android.util.Log.
 */
public final class FyberLogger {
    private FyberLogger() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
