package app.rental;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import functional.ThrowingConsumer;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

import functions.IndexedFunction;

import listeners.ListenerHolder;

import parsing.JsonParser;

import operators.FlatMapObservable;
import operators.FromIterable;
import operators.MappedObservable;

import mainthread.UiSchedulers;

/**
 * Reloads scooters for each source, resuming from the cursors saved in preferences.
 */
public final class ScootersLoader implements ThrowingConsumer {
    public final RentalViewModel owner;
    public final boolean reset;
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
        // For index 0, the saved cursor map is replaced with an empty one before it is read back
        // below.
        if (intValue == 0) {
            rentalViewModel.preferenceHelper.setScootersCursorMap(new HashMap());
        }
        // Restore the saved cursor for each source.
        PreferenceHelper preferenceHelper = rentalViewModel.preferenceHelper;
        String string = preferenceHelper.prefs.getString("pref_key_scooters_cursor_map", "");
        HashMap hashMap = new HashMap();
        // An empty string gives an empty map. On a JSONException, keys read before the failure
        // stay in the map.
        if (!string.isEmpty()) {
            try {
                JsonParser jsonParser = new JsonParser(string);
                for (String str : (Set<String>) jsonParser.json.keySet()) {
                    // Values are cast to String. A non-string value throws ClassCastException,
                    // which this catch does not handle.
                    hashMap.put(str, (String) jsonParser.get(str));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        List list = this.sources;
        // A null sources list throws only after the preferences may already have been reset for
        // index 0.
        if (list != null) {
            // Results are delivered on the main thread to PollingSubscriber with the same cursor
            // map and reset flag.
            new FlatMapObservable(new MappedObservable(new FromIterable((List) list), new MultiConsumer(rentalViewModel, 6)), new IndexedFunction(19)).flatMap(new ListenerHolder(10, rentalViewModel, hashMap)).observeOn(UiSchedulers.main()).subscribe(new RentalViewModel.PollingSubscriber(rentalViewModel, hashMap, this.reset));
            return;
        }
        throw new NullPointerException("source is null");
    }
}
