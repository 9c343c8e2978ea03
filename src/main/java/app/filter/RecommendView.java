/*
 * A map overlay whose center button selects the nearest scooter. A tap checks location permission
 * and whether GPS is enabled, then drops repeat taps. Next it filters the view model's cached
 * scooter list by the getDlCategory value and sorts it by distance from the last known location.
 * If the nearest scooter is within 5 km, it is selected, the map is moved to it and its marker is
 * updated. Failures post message code 15 to the view model, and code 18 follows some selections.
 * The animation listeners in this package read the button, background and context fields directly.
 */
package app.filter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.galmetia.goshare.R;

import app.location.LocationFix;
import app.location.ValueHolder;
import app.model.Scooter;
import app.panel.MapEvent;
import app.panel.MapFragment;
import app.rental.DistanceComparator;
import app.rental.RentalViewModel;

import java.util.ArrayList;
import java.util.Collections;

public final class RecommendView extends FrameLayout implements View.OnClickListener {
    public ImageButton centerButton;
    public View centerBackground;
    public final Context context;
    /**
     * Taken from the map fragment at construction; all of the tap logic runs against its state.
     */
    public RentalViewModel controller;
    public ObjectAnimator pulseAnimator;
    public final MapFragment mapFragment;
    public View rootView;

    /**
     * Captures the fragment's context and view model, so the fragment must already be attached and
     * hold its rentalViewModel. Only the center button gets a click listener.
     */
    public RecommendView(MapFragment mapFragment2) {
        super(mapFragment2.getContext());
        this.mapFragment = mapFragment2;
        this.context = mapFragment2.getContext();
        View inflate = View.inflate(mapFragment2.getContext(), R.layout.map_bottom_recommend_layout, null);
        this.rootView = inflate;
        ImageButton imageButton = (ImageButton) inflate.findViewById(R.id.btn_center);
        this.centerButton = imageButton;
        imageButton.setOnClickListener(this);
        this.centerBackground = this.rootView.findViewById(R.id.btn_center_bg);
        this.controller = mapFragment2.rentalViewModel;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.btn_center) {
            MapFragment mapFragment2 = this.mapFragment;
            // Without permission the tap only requests it; once it is granted, the user must tap
            // again.
            if (!mapFragment2.hasLocationPermission()) {
                String[] strArr = {"android.permission.ACCESS_FINE_LOCATION"};
                mapFragment2.permissionRequester.request(strArr);
                return;
            }
            LocationManager locationManager = (LocationManager) mapFragment2.getContext().getSystemService("location");
            // If the GPS provider is off, the user is prompted and nothing is selected.
            if (!locationManager.isProviderEnabled("gps")) {
                mapFragment2.promptEnableGps();
                return;
            }
            RentalViewModel rentalViewModel = this.controller;
            rentalViewModel.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            // Taps less than 500 ms apart are ignored.
            if (Math.abs(rentalViewModel.lastUpdateTime - currentTimeMillis) < 500) {
                // The timestamp is refreshed even for ignored taps, so a steady stream of taps
                // stays blocked. For example, after an accepted tap at 0 ms, taps at 400 and 800
                // ms are both dropped, because each is under 500 ms after the one before.
                rentalViewModel.lastUpdateTime = currentTimeMillis;
                return;
            }
            rentalViewModel.lastUpdateTime = currentTimeMillis;
            ArrayList arrayList = rentalViewModel.pendingList;
            // No cached scooters, or no known location, reports code 15 and selects nothing.
            if (arrayList == null || arrayList.isEmpty() || rentalViewModel.lastLocation == null) {
                rentalViewModel.messageCodeSubject.setValue(15);
                return;
            }
            ArrayList arrayList2 = arrayList;
            Location location2 = rentalViewModel.lastLocation;
            ArrayList arrayList3 = new ArrayList();
            // When the value is "0", only model codes 200, 201 and 500 are kept, in a new list.
            // Any other value keeps the whole cached list.
            if (rentalViewModel.preferenceHelper.getDlCategory().equalsIgnoreCase("0")) {
                for (Scooter scooter : (ArrayList<Scooter>) arrayList2) {
                    if (!(scooter.getModelCode() == 200 || scooter.getModelCode() == 201) && !(scooter.getModelCode() == 500)) {
                        continue;
                    }
                    arrayList3.add(scooter);
                }
                arrayList = arrayList3;
            }
            // Filtering can leave nothing, which also reports code 15.
            if (arrayList.isEmpty()) {
                rentalViewModel.messageCodeSubject.setValue(15);
                return;
            }
            // Without filtering, this sorts the view model's pendingList itself in place, not a
            // copy.
            Collections.sort(arrayList, new DistanceComparator(location2.getLatitude(), location2.getLongitude()));
            rentalViewModel.selectedMarker = (Scooter) arrayList.get(0);
            Location location3 = rentalViewModel.lastLocation;
            double latitude = location3.getLatitude();
            double longitude = location3.getLongitude();
            Scooter scooter2 = rentalViewModel.selectedMarker;
            double lat = scooter2.getLat();
            double lng = scooter2.getLng();
            float[] fArr = new float[1];
            // distanceBetween writes the distance in metres into fArr[0]. For example, 5200
            // exceeds the limit and clears the selection, while 4800 goes on to select.
            Location.distanceBetween(latitude, longitude, lat, lng, fArr);
            // The nearest scooter only counts when it is within 5 km.
            if (fArr[0] > 5000.0f) {
                rentalViewModel.messageCodeSubject.setValue(15);
                rentalViewModel.selectedMarker = null;
                return;
            }
            rentalViewModel.selectMarker(rentalViewModel.selectedMarker);
            double lng2 = rentalViewModel.selectedMarker.getLng();
            double lat2 = rentalViewModel.selectedMarker.getLat();
            // The map-move event carries a new Location that holds only the scooter's coordinates.
            Location location4 = new Location("");
            location4.setLongitude(lng2);
            location4.setLatitude(lat2);
            rentalViewModel.dispatchEvent(MapEvent.ANIMATION_MOVEMENT, new LocationFix(location4));
            rentalViewModel.dispatchEvent(MapEvent.MARKER_SCOOTER_UPDATE_SELECTED, new ValueHolder(rentalViewModel.selectedMarker));
            // Code 18 is posted only for scooters with service type 1 whose model code is not 401,
            // after the selection and map move have already been dispatched.
            if (rentalViewModel.selectedMarker.getServiceType() == 1 && rentalViewModel.selectedMarker.getModelCode() != 401) {
                rentalViewModel.messageCodeSubject.setValue(18);
            }
        }
    }
}
