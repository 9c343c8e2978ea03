package app.rental;

import java.util.Objects;

import app.api.VehicleApi;
import app.panel.MapEvent;
import app.util.AppUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Reloads the battery-swap stations (GET v2/vms) and hands them to the map as
 * MARKER_UPDATE_ALL_STATIONS; RentalViewModel calls refresh after each scooter-list load.
 */
public final class MapRefreshManager {
    public final RentalViewModel viewModel;
    public final VehicleApi api;
    public final EventDispatcher dispatcher;

    public MapRefreshManager(RentalViewModel viewModel, VehicleApi api, EventDispatcher dispatcher) {
        this.viewModel = viewModel;
        this.api = api;
        this.dispatcher = dispatcher;
    }

    public final void refresh() {
        api.getVehicles(AppUtils.getLanguageCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(viewModel::track)
                .subscribe(response -> {
                    // A failed request leaves the stations on the map as they are.
                    if (response.isSuccessful() && response.body() != null) {
                        dispatcher.post(MapEvent.MARKER_UPDATE_ALL_STATIONS, response.body());
                    }
                }, th -> Objects.toString(th));
    }
}
