/*
 * Pairs a PreferenceHelper with a PromotionApi; FileWriteHandler kind 0 reads LOG_TAG_ID, and
 * ImageUploader fetches through the api field.
 */
package app.service;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import app.api.PromotionApi;

public final class VehicleLogHolder {
    public static final int LOG_TAG_ID = 0;
    public final PreferenceHelper prefs;
    public final PromotionApi api;

    public VehicleLogHolder(PreferenceHelper prefs, PromotionApi api) {
        this.prefs = prefs;
        this.api = api;
    }
}
