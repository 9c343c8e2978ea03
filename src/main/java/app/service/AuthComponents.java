/*
 * Pairs a PreferenceHelper with an AuthApi in two public final fields, set once by the
 * constructor.
 */
package app.service;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import api.AuthApi;

public final class AuthComponents {
    public final PreferenceHelper prefs;
    public final AuthApi api;

    public AuthComponents(PreferenceHelper prefs, AuthApi api) {
        this.prefs = prefs;
        this.api = api;
    }
}
