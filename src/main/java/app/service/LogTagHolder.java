/*
 * Pairs a PreferenceHelper with a LogApi; DeviceInfoLoader calls through this api, and LOG_TAG_ID
 * is read in DeviceInfoLoader and in ErrorLogHandler.
 */
package app.service;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import api.LogApi;

public final class LogTagHolder {
    public static final int LOG_TAG_ID = 0;
    public final PreferenceHelper prefs;
    public final LogApi api;

    public LogTagHolder(PreferenceHelper prefs, LogApi api) {
        this.prefs = prefs;
        this.api = api;
    }
}
