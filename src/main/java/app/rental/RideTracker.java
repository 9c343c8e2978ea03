package app.rental;

import app.api.InvoiceApi;
import app.api.UserApi;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

/**
 * Follows the ride of one scooter: MainEventObserver hands it the riding scooter's id whenever the
 * user status is refreshed, and a new id makes the view model restore that rental from the server.
 */
public final class RideTracker {
    /** The trip limit shown when a business quota names none. */
    public static final int DEFAULT_LIMIT = 0;

    /** What the tracker reports to (the rental view model). */
    public interface Callback {
    }

    public final RentalViewModel viewModel;
    public final PreferenceHelper preferences;
    public final InvoiceApi invoiceApi;
    public final UserApi userApi;
    public final Callback callback;
    public String trackedId;

    public RideTracker(RentalViewModel viewModel, PreferenceHelper preferences, InvoiceApi invoiceApi,
                       UserApi userApi, Callback callback) {
        this.viewModel = viewModel;
        this.preferences = preferences;
        this.invoiceApi = invoiceApi;
        this.userApi = userApi;
        this.callback = callback;
    }

    /** A null or already tracked id changes nothing. */
    public final void track(String scooterId) {
        if (scooterId == null || scooterId.equals(trackedId)) return;
        trackedId = scooterId;
        viewModel.reloadScooterState();
    }
}
