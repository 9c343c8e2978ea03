package app.service;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import api.RentalPhotoApi;
import app.callbacks2.DispatchAdapter;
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
        // The authorization header is read once, when fetchHistory runs; tripId is passed to the
        // API unchanged.
        String authHeader = this.prefs.getAuthorizationHeader();
        return this.api.getRentalPhoto(authHeader, tripId)
                .subscribeOn(Schedulers.io())
                .map(new DispatchAdapter(16));
    }
}
