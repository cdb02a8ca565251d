// Stand-in for the video/ad SDK's log helper: writes to android.util.Log.
package com.nativex.msdk.base.utils;

import android.util.Log;

public final class f {
    private f() {
    }

    public static void b(String tag, String message) {
        Log.w(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
