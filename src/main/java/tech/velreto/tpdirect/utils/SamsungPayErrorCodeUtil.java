/*
 * A singleton lookup from Samsung Pay status codes to their constant names, filled once in the
 * constructor. getErrorCodeName returns the stored name, or for a code not in the table a fallback
 * that embeds the number.
 */
package tech.velreto.tpdirect.utils;

import android.util.SparseArray;

/**
 * Names of the Samsung Pay SDK's status and error codes, for the messages the SDK hands on.
 */
public final class SamsungPayErrorCodeUtil {
    private static final SamsungPayErrorCodeUtil INSTANCE = new SamsungPayErrorCodeUtil();
    /**
     * SparseArray keys ints without boxing. It is written only in the constructor, so later reads
     * share a table that does not change.
     */
    private final SparseArray<String> names = new SparseArray<>();

    private SamsungPayErrorCodeUtil() {
        names.put(0, "ERROR_NONE");
        names.put(-1, "ERROR_SPAY_INTERNAL");
        names.put(-6, "ERROR_NOT_ALLOWED");
        names.put(-7, "ERROR_USER_CANCELED");
        names.put(-12, "ERROR_INVALID_PARAMETER");
        names.put(-300, "ERROR_SDK_NOT_SUPPORTED_FOR_THIS_REGION");
        names.put(-301, "ERROR_SERVICE_ID_INVALID");
        names.put(-302, "ERROR_SERVICE_UNAVAILABLE_FOR_THIS_REGION");
        names.put(-303, "ERROR_PARTNER_APP_SIGNATURE_MISMATCH");
        names.put(-311, "ERROR_SERVER_INTERNAL");
        names.put(-350, "ERROR_DEVICE_NOT_SAMSUNG");
        names.put(-351, "ERROR_SPAY_PKG_NOT_FOUND");
        names.put(-352, "ERROR_SPAY_SDK_SERVICE_NOT_AVAILABLE");
        names.put(-353, "ERROR_DEVICE_INTEGRITY_CHECK_FAIL");
        names.put(-356, "ERROR_SPAY_SETUP_NOT_COMPLETED");
        names.put(-357, "ERROR_SPAY_APP_NEED_TO_UPDATE");
        names.put(-360, "ERROR_SPAY_APP_INTEGRITY_CHECK_FAIL");
        names.put(-361, "ERROR_ANDROID_PLATFORM_CHECK_FAIL");
    }

    public static SamsungPayErrorCodeUtil getInstance() {
        return INSTANCE;
    }

    public String getErrorCodeName(int errorCode) {
        // For example, -7 gives ERROR_USER_CANCELED, while -2 gives UNKNOWN_ERROR(-2).
        return names.get(errorCode, "UNKNOWN_ERROR(" + errorCode + ")");
    }
}
