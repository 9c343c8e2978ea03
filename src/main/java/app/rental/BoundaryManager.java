package app.rental;

import app.service.AuthComponents;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

/**
 * Keeps the zone boundaries on the map in step with the rental: after each scooter-list load
 * (refresh) a ride in progress shows the boundaries of its own service type again.
 */
public final class BoundaryManager {
    public final RentalViewModel viewModel;
    public final PreferenceHelper preferences;
    public final AuthComponents components;
    public final EventDispatcher dispatcher;

    public BoundaryManager(RentalViewModel viewModel, PreferenceHelper preferences,
                           AuthComponents components, EventDispatcher dispatcher) {
        this.viewModel = viewModel;
        this.preferences = preferences;
        this.components = components;
        this.dispatcher = dispatcher;
    }

    public final void refresh() {
        if (viewModel.currentScooter != null && !viewModel.currentScooter.isAvailable()) {
            viewModel.showBoundaryType(viewModel.currentScooter);
        }
    }
}
