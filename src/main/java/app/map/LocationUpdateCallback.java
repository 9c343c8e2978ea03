/*
 * Takes batches of location fixes delivered through a Play services LocationCallback and stores
 * the most recent one on the owning ScooterMapController and, when it has one, on its
 * RentalViewModel.
 */
package app.map;

import android.location.Location;

import app.rental.RentalViewModel;

import com.google.android.gms.location.LocationResult;

import java.util.Iterator;

import com.google.android.gms.location.LocationCallback;

public final class LocationUpdateCallback extends LocationCallback {
    public final ScooterMapController owner;

    public LocationUpdateCallback(ScooterMapController scooterMapController) {
        this.owner = scooterMapController;
    }

    @Override // LocationCallback
    public final void onLocationResult(LocationResult locationResult) {
        LocationResult locationResult2 = locationResult;
        // A null result carries no fixes, so nothing is updated.
        if (locationResult2 == null) {
            return;
        }
        Iterator it = locationResult2.getLocations().iterator();
        // Each fix overwrites the one before it, so after the loop both fields hold the last
        // location in the batch.
        while (it.hasNext()) {
            final Location location = (Location) it.next();
            RentalViewModel rentalViewModel = this.owner.viewModel;
            if (rentalViewModel != null) {
                rentalViewModel.lastLocation = location;
            }
            this.owner.lastLocation = location;
        }
    }
}
