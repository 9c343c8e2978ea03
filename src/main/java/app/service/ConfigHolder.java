/*
 * Pairs a PreferenceHelper with a PaymentApi in two public final fields, set once when
 * constructed.
 */
package app.service;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import app.api.PaymentApi;

public final class ConfigHolder {
    public final PreferenceHelper prefs;
    public final PaymentApi api;

    public ConfigHolder(PreferenceHelper prefs, PaymentApi api) {
        this.prefs = prefs;
        this.api = api;
    }
}
