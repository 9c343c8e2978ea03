/*
 * Pairs a PreferenceHelper with a SettingsApi; ServiceProviderFactory case 0 builds it and
 * ServiceFactory case 5 passes it on.
 */
package app.service;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import api.SettingsApi;

public final class VehicleHolder {
    public final PreferenceHelper prefs;
    public final SettingsApi api;

    public VehicleHolder(PreferenceHelper prefs, SettingsApi api) {
        this.prefs = prefs;
        this.api = api;
    }
}
