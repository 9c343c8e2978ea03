package tech.velreto.tpdirect.utils;

import android.util.Log;

/**
 * The SDK's log. Debug lines (request and reply bodies) are written only when the "TPDirect" tag
 * is enabled for DEBUG (adb shell setprop log.tag.TPDirect DEBUG).
 */
public final class SDKLog {

    private SDKLog() {
    }

    public static void d(String tag, String message) {
        if (Log.isLoggable("TPDirect", Log.DEBUG)) {
            Log.d(tag, message);
        }
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
