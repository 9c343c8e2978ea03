package app.map;

import android.location.Location;

import app.rental.RentalViewModel;

import com.google.android.gms.location.LocationResult;

import java.util.Iterator;

import app.geo.LocationUpdateListener;

public final class LocationUpdateCallback extends LocationUpdateListener {
    public final ScooterMapController owner;

    public LocationUpdateCallback(ScooterMapController scooterMapController) {
        this.owner = scooterMapController;
    }

    @Override // app.geo.LocationUpdateListener
    public final void onLocationResult(LocationResult locationResult) {
        LocationResult locationResult2 = locationResult;
        if (locationResult2 == null) {
            return;
        }
        Iterator it = locationResult2.getLocations().iterator();
        while (it.hasNext()) {
            final Location location = (Location) it.next();
            RentalViewModel rentalViewModel = this.owner.viewModel;
            if (rentalViewModel != null) {
                rentalViewModel.currentLocation = location;
            }
            // Updated even when there is no view model.
            this.owner.lastLocation = location;
        }
    }
}
