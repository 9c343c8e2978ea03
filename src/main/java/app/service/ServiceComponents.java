/*
 * Pairs a PreferenceHelper with an InvoiceApi in two public final fields, set once when
 * constructed.
 */
package app.service;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import app.api.InvoiceApi;

public final class ServiceComponents {
    public final PreferenceHelper prefs;
    public final InvoiceApi api;

    public ServiceComponents(PreferenceHelper prefs, InvoiceApi api) {
        this.prefs = prefs;
        this.api = api;
    }
}
