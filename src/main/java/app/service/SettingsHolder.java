/*
 * Pairs a PreferenceHelper with a MissionApi in two public final fields, set once when
 * constructed.
 */
package app.service;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import api.MissionApi;

public final class SettingsHolder {
    public final PreferenceHelper prefs;
    public final MissionApi api;

    public SettingsHolder(PreferenceHelper prefs, MissionApi api) {
        this.prefs = prefs;
        this.api = api;
    }
}
