package helpers;

import android.net.Uri;

import java.util.Set;

/**
 * Reads the app's links. A link names what it is for by a key: its host (galmetia://nfc?num=12) or
 * a query key (galmetia://open?rental&plate=ABC-123); the key's values are query parameters.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    /** Whether the link carries the key, as its host or as a query key. */
    public static boolean hasQueryKey(Uri uri, String key) {
        if (key.equalsIgnoreCase(uri.getHost())) {
            return true;
        }
        if (uri.isOpaque()) {
            return false;
        }
        Set<String> names = uri.getQueryParameterNames();
        return names.contains(key);
    }

    /** The parameter's value when the link carries the key, otherwise "" (never null). */
    public static String getQueryParam(Uri uri, String key, String param) {
        if (!hasQueryKey(uri, key)) {
            return "";
        }
        String value = uri.getQueryParameter(param);
        return value == null ? "" : value;
    }
}
