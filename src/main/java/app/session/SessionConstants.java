package app.session;

import android.util.Log;

/**
 * Values of the signed-in session that several screens share: the session id and token (cleared on
 * sign-out), the user's trip schedule window, and the card gateway's app id and key. DEFAULT is the
 * logger the report sender writes to.
 */
public final class SessionConstants {
    public static final SessionConstants DEFAULT = new SessionConstants();

    public static String sessionId = "";
    public static String sessionToken = "";
    public static String startTime;
    public static String endTime;
    public static String tapPayAppId;
    public static String tapPayAppKey;

    public void logDebug(String message) {
        Log.d("SessionConstants", message);
    }

    public void logWarning(String message) {
        Log.w("SessionConstants", message);
    }
}
