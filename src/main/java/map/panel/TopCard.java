/*
 * Base for the cards shown at the top of the map. It takes the context, host fragment and rental
 * view model from the host once at construction and clears the card background. It also offers the
 * distance from the last known location, and subclasses report through isInfoType whether they are
 * info-style cards.
 */
package map.panel;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.panel.MapFragment;
import app.rental.RentalViewModel;

public abstract class TopCard extends CardView {

    @NonNull public final Context context;
    @NonNull public final MapFragment host;
    @NonNull public final RentalViewModel viewModel;

    public TopCard(@NonNull MapFragment host) {
        super(host.getContext(), null);
        this.context = host.getContext();
        this.host = host;

        // The reference is captured once, so a later reassignment of host.rentalViewModel is not
        // seen by this card.
        this.viewModel = host.rentalViewModel;

        setBackgroundColor(Color.TRANSPARENT);
    }

    public abstract boolean isInfoType();

    /** Metres from the user's last known location to the point; 0 while no location is known. */
    public final float distanceTo(double latitude, double longitude) {
        android.location.Location here = viewModel.lastLocation;
        if (here == null) return 0.0f;
        float[] result = new float[1];
        // distanceBetween writes the distance in metres into result[0].
        android.location.Location.distanceBetween(here.getLatitude(), here.getLongitude(), latitude, longitude, result);
        return result[0];
    }
}
