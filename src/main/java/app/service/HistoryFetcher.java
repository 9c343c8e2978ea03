/*
 * Fetches the rental photo for a trip id with the stored authorization header, on the io
 * scheduler, and turns the reply into a Resource.
 */
package app.service;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import api.RentalPhotoApi;
import app.model.RentalPhoto;
import app.result2.Resource;

public final class HistoryFetcher {

    public final PreferenceHelper prefs;
    public final RentalPhotoApi api;

    public HistoryFetcher(PreferenceHelper prefs, RentalPhotoApi api) {
        this.prefs = prefs;
        this.api = api;
    }

    public final Single<Resource<RentalPhoto>> fetchHistory(String tripId) {
        String authHeader = this.prefs.getAuthorizationHeader();
        return this.api.getRentalPhoto(authHeader, tripId)
                .subscribeOn(Schedulers.io())
                // Was DispatchAdapter kind 16.
                .flatMap(response -> {
                    Resource<RentalPhoto> resource = null;
                    // Only 200 counts as success: a 404 reply, for example, becomes Resource.error
                    // with code 404, the error body's text and an empty RentalPhoto. Reading the
                    // error body can throw IOException, which fails the Single.
                    if (response.code() != 200) {
                        String message = response.errorBody().string();
                        resource = Resource.error(response.code(), message, new RentalPhoto());
                    } else {
                        resource = Resource.success((RentalPhoto) response.body());
                    }
                    return Single.<Resource<RentalPhoto>>just(resource);
                });
    }
}
