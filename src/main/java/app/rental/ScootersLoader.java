/*
 * Handles a polling trigger given as an Integer by loading scooters for each region in sources. A
 * value of 0 first clears the saved per-region cursor map. The map is then read from preferences
 * as JSON. Each region's next page is requested with the saved cursor and the authorization
 * header, written to the local cache, and returned as a Resource mapping the region id to its next
 * cursor. Results arrive on the main thread at a PollingSubscriber that receives the cursor map
 * and the reset flag.
 */
package app.rental;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

import org.json.JSONObject;

import app.data.repositories.RentDataRepository;
import app.model.Region;
import app.result2.Resource;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;

public final class ScootersLoader implements Consumer {
    public final RentalViewModel owner;
    /**
     * Not read here; it is passed unchanged to the PollingSubscriber.
     */
    public final boolean reset;
    /**
     * Treated as a list of Region. A null list throws NullPointerException, but only after the
     * cursor map has been read.
     */
    public final List sources;

    public ScootersLoader(RentalViewModel rentalViewModel, List list, boolean z) {
        this.owner = rentalViewModel;
        this.sources = list;
        this.reset = z;
    }

    @Override
    public final void accept(Object obj) {
        int intValue = ((Integer) obj).intValue();
        RentalViewModel rentalViewModel = this.owner;
        rentalViewModel.getClass();
        // Saving an empty map for 0 means each region below finds no cursor, so its request is
        // sent with a null cursor.
        if (intValue == 0) {
            rentalViewModel.preferenceHelper.setScootersCursorMap(new HashMap());
        }
        // Restore the saved cursor for each source.
        PreferenceHelper preferenceHelper = rentalViewModel.preferenceHelper;
        // A missing key gives "", which leaves the map empty. If the JSON cannot be parsed, the
        // stack trace is printed and the map keeps the entries read before the failure.
        String string = preferenceHelper.prefs.getString("pref_key_scooters_cursor_map", "");
        HashMap hashMap = new HashMap();
        if (!string.isEmpty()) {
            try {
                JSONObject jsonParser = new JSONObject(string);
                for (Iterator<String> keys = jsonParser.keys(); keys.hasNext(); ) {
                    String str = keys.next();
                    hashMap.put(str, (String) jsonParser.get(str));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        List list = this.sources;
        if (list != null) {
            final RentDataRepository repository = rentalViewModel.repository;
            // The header is read once per trigger and shared by every region request.
            final String token = repository.preferences.getAuthorizationHeader();
            Observable.fromIterable((List<Region>) (List) list)
                    .doOnSubscribe(new MultiConsumer(rentalViewModel, 6)::accept)
                    // Was IndexedFunction kind 19: each region by its id.
                    .map(Region::getId)
                    // Was ListenerHolder kind 10: the region's next page from its saved cursor is
                    // stored in the local cache and answers {region id = next cursor}.
                    .flatMapSingle(id -> repository.remoteSource.getScooters(token, (String) hashMap.get(id))
                            .subscribeOn(Schedulers.io())
                            .map(response -> {
                                // A non-200 status or an empty body produces an error with the
                                // HTTP code and leaves the cache untouched.
                                if (response.code() != 200 || response.body() == null) {
                                    return Resource.error(response.code(), "", null);
                                }
                                repository.updateCache(response.body());
                                HashMap<String, String> next = null;
                                // With a next cursor, region "r1" and cursor "c2" give
                                // {"r1"="c2"}. Without one, the success Resource carries null.
                                if (response.body().getValue() != null) {
                                    next = new HashMap<>();
                                    next.put(id, response.body().getValue());
                                }
                                return Resource.success(next);
                            }))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PollingSubscriber(rentalViewModel, hashMap, this.reset));
            return;
        }
        throw new NullPointerException("source is null");
    }
}
