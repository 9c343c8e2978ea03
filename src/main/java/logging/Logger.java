package logging;

import android.util.Log;

/**
 * The app's log helper: every message goes to logcat under one tag. Logger2, AppLog and
 * app.logging.Logger2 are the other names the files use for it.
 */
public class Logger {
    static final String TAG = "App";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void logMessage(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logFailure(String message) {
        Log.e(TAG, message);
    }

    public static void logError(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }

    public static void logException(String message) {
        Log.e(TAG, message);
    }

    public static void logException(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }

    /** Fails fast when a required value is missing. */
    public static void check(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
