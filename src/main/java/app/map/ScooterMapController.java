/*
 * Keeps a Google Map's scooter markers, zone polygons, station and dot markers, point-of-interest
 * markers and ride route in step with map events from a rental view model, and with camera-idle
 * and marker-click callbacks. The constructor registers the controller as the map's idle and click
 * listener and subscribes onMapEvent to the view model's scooter data. Each event ordinal then
 * stores zone data in the OverlayManager, redraws one kind of marker or polygon, or moves the
 * camera. onCameraIdle redraws zone overlays when the zoom crosses 12 or 16, refreshes
 * point-of-interest markers, and re-places scooter markers while selectionState is 0 or 1. All
 * these paths share the marker lists, the two selection holders (selectedItem for stations, dots
 * and points of interest, selectedScooter for scooters) and selectionState, so each redraw removes
 * its old markers before adding new ones.
 */
package app.map;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;
import app.model.RouteEndpoints;
import app.model.ScooterRide;
import app.model.StopArea;
import app.location.LocationFix;
import logging.Logger2;
import app.panel.MapEvent;
import app.invoice.data.InvoiceForm;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.os.RemoteException;
import android.view.WindowManager;

import com.galmetia.goshare.R;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import app.util.Analytics;
import app.util.AppUtils;
import app.invoice.data.TaggedValue;
import app.location.MapFeature;
import app.location.ValueHolder;
import app.rental.RentalViewModel;
import app.result2.Resource;
import app.model.PointOfInterest;
import app.model.Place;
import app.model.Scooter;
import logging.Logger;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;


import app.panel.MapFragment;
import app.panel.MapOverlay;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;


/**
 * Acts as both the camera-idle listener and the marker-click listener of the map it is built with;
 * the constructor registers it for both.
 */
public final class ScooterMapController extends MapOverlay implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {
    public static final int INITIAL_STATE;

    public final Context context;

    /**
     * Null-checked by most drawing methods, which then return early or return an empty result
     * instead of drawing.
     */
    public GoogleMap googleMap;

    /**
     * Icon source handed to every MarkerFactory built here, and asked directly for selected and
     * unselected icons when selection changes.
     */
    public final CameraController markerIcons;
    /**
     * Holds the zone data parsed by the ordinal-0 event and the polygon lists drawn from it;
     * clearAllMarkers and the zone events empty those lists.
     */
    public final OverlayManager markerData;

    public LocationUpdateCallback listener2;

    public MapFragment mapFragment;

    public final CancellationTokenSource cancellationSource = new CancellationTokenSource();
    public FusedLocationProviderClient locationClient;
    public boolean locationEnabled;
    public LocationRequest locationRequest;

    /**
     * Filled by requestCurrentLocation; the route event uses it as the first route point and as
     * the anchor of the direction marker.
     */
    public Location lastLocation;

    /**
     * Direction-info marker placed at lastLocation by the route event; both route events remove it
     * and reset it to null.
     */
    public Marker userLocationMarker;

    /**
     * Zoom seen at the previous camera idle; it starts at 0, so the first idle counts as a move
     * from the lowest band.
     */
    public float lastZoom;
    /**
     * 0 means no scooter selected, 1 a selected scooter, 2 a navigation destination, 3 scooter
     * markers hidden and 4 a ride; onCameraIdle re-places scooter markers only in states 0 and 1.
     */
    public int selectionState = 0;
    /**
     * Route colour resource; the navigation-destination event sets it from the scooter category
     * and the route event reads it.
     */
    public int defaultMarkerColor = R.color.default_medium_gray;

    /**
     * Together with scootersEnabled, decides whether a zone event redraws: ordinal 1 redraws only
     * when this is true, ordinals 2 and 3 only when scootersEnabled is true.
     */
    public boolean useCompactMode;
    public boolean dotsEnabled = true;
    public boolean scootersEnabled = true;
    public boolean isDestroyed;
    /**
     * Visibility applied to station markers when they are created and each time their selection is
     * refreshed.
     */
    public boolean markersVisible;
    public boolean hasPendingUpdate;
    /**
     * When true, clicks on scooter markers are consumed without changing the selection.
     */
    public boolean isBusy;
    /** Set only by the navy-area event (ordinal 4); the other zone events clear it. */
    public boolean selectionStateDirty;

    /**
     * Latest scooter list from the ordinal-5 event, shuffled and then sorted by category;
     * updateScooterMarkers walks it in this order.
     */
    public final ArrayList scooters = new ArrayList();

    /**
     * Holder of the selected Scooter; updateScooterMarkers compares the new selection against it
     * to choose between the forward and reverse icon animations.
     */
    public ValueHolder<?> selectedScooter;

    /**
     * Holder of the selected station (Place), dot (MapFeature) or PointOfInterest; the deselect
     * methods clear it only when it holds their own type.
     */
    public ValueHolder<?> selectedItem;

    /**
     * Scooter markers on screen, each tagged with a ValueHolder of its Scooter;
     * updateScooterMarkers reuses them by scooter id.
     */
    public final ArrayList visibleScooterMarkers = new ArrayList();
    /**
     * Station markers built by the ordinal-13 event, each tagged with a ValueHolder of its Place.
     */
    public final ArrayList highlightMarkers = new ArrayList();

    // Cache of map markers - key is the POI's identifier string
    public final ArrayList poiItems = new ArrayList();
    /**
     * Entries are added when a point of interest comes into view at zoom 16 or more, and removed
     * when it leaves the view or the zoom drops below 16.
     */
    public final HashMap poiMarkers = new HashMap();

    /**
     * Temporary no-parking and warning markers exist only at zoom 16 and above; updateZoomMarkers
     * fills them and clearAllMarkers empties them.
     */
    public final ArrayList tempNoParkingMarkers = new ArrayList();
    public final ArrayList warningMarkers = new ArrayList();
    /**
     * Dot markers and stop-only markers, rebuilt from OverlayManager data by refreshDots and
     * refreshStopOnlyMarkers.
     */
    public final ArrayList dotMarkers = new ArrayList();
    public final ArrayList stopOnlyMarkers = new ArrayList();

    /**
     * Route polyline drawn by the ordinal-11 event and removed by the ordinal-10 and 11 events.
     */
    public Polyline clusterManager;
    /**
     * Navigation-destination marker created by the ordinal-7 event; updateScooterMarkers and
     * hideScooterMarkers remove it from the map.
     */
    public Marker selectedMarker;

    public RentalViewModel viewModel;

    /**
     * Usable screen size in pixels, or null when the fragment had no activity at construction;
     * isOnScreen treats null as on screen.
     */
    public final Point screenSize;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Needs a fragment that already has a context and a rental view model; the map is used right
     * away without a null check.
     */
    public ScooterMapController(MapFragment fragment, GoogleMap googleMap2) {
        mapFragment = fragment;
        googleMap = googleMap2;
        context = fragment.getContext();

        viewModel = fragment.rentalViewModel;

        if (googleMap != null) {
            // Was bd.j_2.M0(context) handed to the map delegate (u0): a map setting built from the
            // context. The stand-in map draws nothing, so nothing is set here.
        }

        GoogleMap googleMap4 = googleMap;
        // Google Maps keeps one listener of each kind, so these calls replace any camera-idle or
        // marker-click listener set earlier on the same map.
        googleMap4.setOnCameraIdleListener(this);
        GoogleMap googleMap5 = googleMap;
        googleMap5.setOnMarkerClickListener(this);
        // Was googleMap.a.i0(new zc.w_2(this)): a third map listener whose method this class
        // does not have.

        markerIcons = new CameraController(context);
        markerData = new OverlayManager(context, googleMap);

        // The fragment is the observer's owner, so every value posted to scooterDataSubject is
        // routed to onMapEvent, which dispatches on the event ordinal.
        MapFragment fragment2 = mapFragment;
        if (fragment2 != null) {
            RentalViewModel rentalViewModel = viewModel;
            if (rentalViewModel != null) {
                // Was UiEventObserver kind 0.
                rentalViewModel.scooterDataSubject.observe(fragment2, this::onMapEvent);
            }
        }

        // Screen size is read only when the fragment is attached; the width and usable height
        // later bound the pixel test in isOnScreen.
        if (mapFragment.getActivity() != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService("window");
            screenSize = new Point();
            screenSize.x = AppUtils.getScreenWidth(windowManager);
            screenSize.y = AppUtils.getUsableScreenHeight(windowManager);
        } else {
            screenSize = null;
        }
    }

    /**
     * Removes the zoom-dependent drawings (aqua, cool-gray and pink polygons plus no-parking and
     * warning markers) and empties their lists; dots, stop-only, station, POI and scooter markers
     * stay.
     */
    public final void clearAllMarkers()
    {
        ArrayList overlays = this.markerData.aquaOverlays;
        for (Iterator iterator = overlays.iterator(); iterator.hasNext(); ) {
            ((Polygon) iterator.next()).remove();
        }
        overlays.clear();

        ArrayList grayOverlays = this.markerData.coolGrayOverlays;
        for (Iterator iterator2 = grayOverlays.iterator(); iterator2.hasNext(); ) {
            ((Polygon) iterator2.next()).remove();
        }
        grayOverlays.clear();

        ArrayList pinkOverlays = this.markerData.pinkOverlays;
        for (Iterator iterator3 = pinkOverlays.iterator(); iterator3.hasNext(); ) {
            ((Polygon) iterator3.next()).remove();
        }
        pinkOverlays.clear();

        ArrayList markers1 = this.tempNoParkingMarkers;
        for (Iterator iterator4 = markers1.iterator(); iterator4.hasNext(); ) {
            ((Marker) iterator4.next()).remove();
        }
        markers1.clear();

        ArrayList markers2 = this.warningMarkers;
        for (Iterator iterator5 = markers2.iterator(); iterator5.hasNext(); ) {
            ((Marker) iterator5.next()).remove();
        }
        markers2.clear();

    }

    /**
     * Returns the scooter markers whose positions lie in the visible region, nearest to the camera
     * target first; with no map it returns an empty list.
     */
    public final ArrayList getMarkersInBounds() {
        GoogleMap googleMap2 = this.googleMap;
        if (googleMap2 == null) {
            return new ArrayList();
        }

        LatLngBounds latLngBounds = googleMap2.getProjection().getVisibleRegion().latLngBounds;
        ArrayList list = new ArrayList();
        Iterator it = this.visibleScooterMarkers.iterator();

        while (true) {
            if (!it.hasNext()) {
                // Was IndexedComparator(2): nearest to the camera target first.
                LatLng target = googleMap2.getCameraPosition().target;
                // Order comes from squared degree differences; for target (0,0), a marker at
                // (0.003,0.004) scores 0.000025 and comes before one at (0.01,0) scoring 0.0001.
                Collections.sort(list, (a, b) -> Double.compare(
                        squaredDistance(((Marker) a).getPosition(), target),
                        squaredDistance(((Marker) b).getPosition(), target)));
                return list;
            }

            Object obj2 = it.next();
            if (latLngBounds.contains(((Marker) obj2).getPosition())) {
                list.add(obj2);
            }
        }
    }

    /**
     * Works in raw degrees with no scaling for latitude, which is enough for ordering nearby
     * markers.
     */
    private static double squaredDistance(LatLng a, LatLng b) {
        double dLat = a.latitude - b.latitude;
        double dLng = a.longitude - b.longitude;
        return dLat * dLat + dLng * dLng;
    }

    /**
     * Projects the point to screen pixels and checks it against the stored screen size; a null
     * size answers true, a null map answers false.
     */
    public final boolean isOnScreen(LatLng latLng) {
        Point point = this.screenSize;
        if (point == null) {
            return true;
        }
        GoogleMap googleMapWrapper = this.googleMap;
        if (googleMapWrapper == null) {
            return false;
        }
        int width = point.x;
        int height = point.y;
        Projection projection = googleMapWrapper.getProjection();
        Point point2 = projection.toScreenLocation(latLng);

        // Edges count as inside: with a width of 1080, a point projected to x = 1080 is on screen,
        // and x = 1081 is not.
        return point2.x >= 0 && point2.x <= width && point2.y >= 0 && point2.y <= height;
    }

    /**
     * Rebuilds all dot markers from the OverlayManager's tag lists, then restores the selected
     * icon through updateDotIcons so a selection survives the rebuild.
     */
    public final void refreshDots() {
        // Remove previous dots
        ArrayList list = this.dotMarkers;

        Iterator<?> iterator = list.iterator();

        while (iterator.hasNext()) {
            Object next = iterator.next();
            Marker marker = (Marker) next;
            marker.remove();
        }
        list.clear();

        // Add regular dots
        OverlayManager overlayManager = this.markerData;

        ArrayList markers = new ArrayList();

        // Each key maps to the list of features stored for one service id by the ordinal-0 event;
        // null lists are skipped.
        HashMap tagMap = overlayManager.tags;
        Iterator<?> iterator2 = tagMap.keySet().iterator();
        while (iterator2.hasNext()) {
            Object key = iterator2.next();
            Object tag = tagMap.get(key);

            List tagList = (List) tag;
            if (tagList == null) {
                continue;
            }

            markers.addAll(tagList);
        }
        Iterator<?> iterator3 = markers.iterator();

        while (iterator3.hasNext()) {

            Object next2 = iterator3.next();
            MarkerFactory factory = new MarkerFactory(this.googleMap, this.markerIcons);
            factory.setMarkerType(MarkerType.Dots);
            factory.setData((MapFeature) next2);

            // Null markers from the factory are dropped, so dotMarkers holds only markers that
            // exist on the map.
            Marker marker = (Marker) factory.createMarker();
            if (marker != null) {
                list.add(marker);
            }
        }

        updateDotIcons(this.selectedItem);
    }

    /**
     * Rebuilds stop-only markers from overlayCache (stop areas of type 5), then reapplies the
     * current selection's icon.
     */
    public final void refreshStopOnlyMarkers() {
        ArrayList list = this.stopOnlyMarkers;
        Iterator<?> it = list.iterator();

        while (it.hasNext()) {
            Object next = it.next();
            Marker marker = (Marker) next;
            marker.remove();
        }
        list.clear();

        OverlayManager overlayManager = this.markerData;
        ArrayList markers = overlayManager.overlayCache;

        Iterator iterator2 = markers.iterator();
        while (iterator2.hasNext()) {
            MapFeature next2 = (MapFeature) iterator2.next();
            MarkerFactory factory = new MarkerFactory(this.googleMap, this.markerIcons);
            factory.setMarkerType(MarkerType.StopOnly);
            factory.setData(next2);
            Marker marker = (Marker) factory.createMarker();
            if (marker != null) {
                list.add(marker);
            }
        }
        updateStopOnlyIcons(this.selectedItem);
    }

    /**
     * Redraws the zoom-dependent layer for the current zoom, clearing it first so repeated calls
     * never stack duplicate polygons or markers.
     */
    public final void updateZoomMarkers()
    {
        if (this.googleMap == null) {
            return;
        }

        clearAllMarkers();

        float f = this.googleMap.getCameraPosition().zoom;

        // Zoom 10 draws pink only; zoom 14 adds aqua and cool gray; zoom 17 draws all three plus
        // one marker per temporary no-parking and warning feature.
        if (f <= 12.0f) {
            this.markerData.drawPinkOverlays();
        } else if (f < 16.0f) {
            OverlayManager overlayManager = this.markerData;
            overlayManager.drawAquaOverlays();
            overlayManager.drawCoolGrayOverlays();
            overlayManager.drawPinkOverlays();
        } else {

            OverlayManager overlayManager2 = this.markerData;
            overlayManager2.drawAquaOverlays();
            overlayManager2.drawCoolGrayOverlays();
            overlayManager2.drawPinkOverlays();

            OverlayManager overlayManager3 = this.markerData;

            // Only features that produce a non-null marker are kept, so clearAllMarkers later
            // removes exactly what was added.
            for(MapFeature feature : (ArrayList<MapFeature>) overlayManager3.tempNoParkingFeatures) {
                MarkerFactory factory = new MarkerFactory(this.googleMap, this.markerIcons);
                factory.setMarkerType(MarkerType.TempNoParking);
                factory.setData(feature);
                Marker marker = factory.createMarker();

                if (marker != null) {
                    this.tempNoParkingMarkers.add(marker);
                }
            }

            OverlayManager overlayManager4 = this.markerData;
            for(MapFeature feature : (ArrayList<MapFeature>) overlayManager4.warningFeatures) {
                MarkerFactory factory = new MarkerFactory(this.googleMap, this.markerIcons);
                factory.setMarkerType(MarkerType.Warning);
                factory.setData(feature);
                Marker marker = factory.createMarker();

                if (marker != null) {
                    this.warningMarkers.add(marker);
                }
            }
        }
    }

    /**
     * Runs only when location is enabled and a map exists; 100 is the fused location API's
     * high-accuracy priority.
     */
    @SuppressLint("MissingPermission")
    public final void requestCurrentLocation() {
        if (this.locationEnabled && this.googleMap != null) {
            // Failed or empty results are ignored, so lastLocation and the view model keep their
            // previous fix.
            this.locationClient.getCurrentLocation(100, this.cancellationSource.getToken())
                    .addOnCompleteListener(task -> {
                        // Was TaskCompleteListener kind 1: keep the fix like the location callback.
                        Location location = task.isSuccessful() ? task.getResult() : null;
                        if (location != null) {
                            this.lastLocation = location;
                            if (this.viewModel != null) {
                                this.viewModel.lastLocation = location;
                            }
                        }
                    });
        }
    }

    /**
     * Resets dot and stop-only icons to unselected, and drops selectedItem only if it was a dot,
     * so a station or POI selection is kept.
     */
    public final void deselectDots() {
        updateDotIcons(null);
        updateStopOnlyIcons(null);
        ValueHolder<?> selected = this.selectedItem;

        if (selected != null && selected.value instanceof MapFeature) {
            this.selectedItem = null;
        }
    }

    /**
     * Resets POI icons through updatePoiMarkers, and drops selectedItem only if it held a
     * PointOfInterest.
     */
    public final void deselectPois() {
        updatePoiMarkers(null);
        ValueHolder<?> selected = this.selectedItem;

        if (selected != null && selected.value instanceof PointOfInterest) {
            this.selectedItem = null;
        }
    }

    /**
     * Resets station icons to unselected, and drops selectedItem only if it held a Place.
     */
    public final void deselectParkingZones() {
        updateHighlightMarkers(null);
        ValueHolder<?> selected = this.selectedItem;

        if (selected != null && selected.value instanceof Place) {
            this.selectedItem = null;
        }
    }

    /**
     * Gives every tagged dot marker the unselected icon, then the selected icon to the dots whose
     * position equals the given feature's; a null item or a non-MapFeature leaves all unselected.
     */
    public final void updateDotIcons(ValueHolder<?> item) {
        ArrayList markers = this.dotMarkers;

        for (Marker marker : (ArrayList<Marker>) markers) {
            ValueHolder holder = (ValueHolder) marker.getTag();
            if (holder == null) {

            } else {
                CameraController factory = this.markerIcons;
                marker.setIcon(factory.dotsStopAlt(false));

                if (item != null) {
                    Object value = item.value;

                    if (value instanceof MapFeature) {
                        MapFeature selectedDot = (MapFeature) holder.value;
                        MapFeature newSelection = (MapFeature) value;

                        LatLng position = selectedDot.position;
                        // Matching uses exact double equality of latitude and longitude, so only a
                        // dot built from the same coordinates as the selection is highlighted.
                        if (position.latitude == newSelection.position.latitude
                                && position.longitude == newSelection.position.longitude) {
                            marker.setIcon(factory.dotsStopAlt(true));
                        }
                    }
                }
            }
        }
    }

    /**
     * Same selection pass as updateDotIcons, but the icon family depends on the feature type, and
     * the selected variant is chosen from the same family.
     */
    public final void updateStopOnlyIcons(ValueHolder<?> item) {
        ArrayList markers = this.stopOnlyMarkers;

        for (Marker next : (ArrayList<Marker>) markers) {
            ValueHolder holder = (ValueHolder) next.getTag();

            if (holder == null) {

            } else {
                MapFeature feature = (MapFeature) holder.value;
                int index = feature.type;

                CameraController factory = this.markerIcons;

                // Type 1 uses the mix-stand icon, type 2 the anniversary-stand icon, and any other
                // type the plain stop icon.
                if (index == 1) {
                    next.setIcon(factory.mixStand(false));
                } else if (index == 2) {
                    next.setIcon(factory.anniversaryStand(false));
                } else {
                    next.setIcon(factory.dotsStop(false));
                }

                if (item != null) {
                    Object value = item.value;

                    if (value instanceof MapFeature) {
                        LatLng position = feature.position;
                        LatLng selectedPosition = ((MapFeature) value).position;

                        if (position.latitude == selectedPosition.latitude
                                && position.longitude == selectedPosition.longitude) {
                            int index2 = feature.type;

                            if (index2 == 1) {
                                next.setIcon(factory.mixStand(true));
                            } else if (index2 == 2) {
                                next.setIcon(factory.anniversaryStand(true));
                            } else {
                                next.setIcon(factory.dotsStop(true));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Syncs POI markers with the camera: below zoom 16 all are removed; otherwise each POI inside
     * the visible bounds gets a marker (created if missing) and a fresh icon load, and POIs
     * outside lose theirs.
     */
    public final void updatePoiMarkers(ValueHolder<?> item) {

        Objects.toString(item);

        float f = this.googleMap.getCameraPosition().zoom;
        HashMap markers = this.poiMarkers;
        final int minZoom = 16;

        if (f < minZoom) {
            for (Marker marker : (Collection<Marker>)markers.values()) {
                marker.remove();
            }

            markers.clear();

        } else {
            LatLngBounds visibleRegion = this.googleMap.getProjection().getVisibleRegion().latLngBounds;

            Iterator iterator = this.poiItems.iterator();


            while (true) {
                if (!iterator.hasNext()) {

                    break;
                }

                PointOfInterest poi = (PointOfInterest)iterator.next();

                // The cache is keyed by identifier, so a POI keeps one marker across camera moves;
                // a failed creation is logged and retried on the next call.
                Marker marker = (Marker)markers.get(poi.getIdentifier());

                if (visibleRegion.contains(new LatLng(poi.getLatitude(), poi.getLongitude()))) {
                    CameraController factory = markerIcons;

                    if (marker == null) {
                        MarkerType markerType = MarkerType.POI;

                        MarkerFactory factory2 = new MarkerFactory(this.googleMap, factory);
                        factory2.setMarkerType(markerType);
                        factory2.setData(poi);
                        marker = factory2.createMarker();

                        if (marker != null) {
                            markers.put(poi.getIdentifier(), marker);
                        } else {
                            String formatted = "Failed to add marker for poi: " + poi.getIdentifier();

                            Logger.log(formatted);
                        }
                    }

                    if (marker != null) {
                        Object value;
                        // Only a PointOfInterest selection counts here; any other held value is
                        // treated as no selection.
                        if (item != null && (value = item.value) instanceof PointOfInterest) {

                        } else {

                            value = null;
                        }

                        PointOfInterest selected = (PointOfInterest) value;
                        boolean isSelected = false;
                        String iconURL = poi.getSmallIconUrl();

                        if (selected != null) {

                            // Identifiers compare case-insensitively; the matching POI takes the
                            // selection's large icon URL and the large placeholder.
                            if(poi.getIdentifier() != null && poi.getIdentifier().equalsIgnoreCase(selected.getIdentifier())) {
                                iconURL = selected.getLargeIconUrl();
                                isSelected = true;
                            }
                        }

                        float alpha = 1.0f;
                        marker.setAlpha(alpha);

                        // Was ListenerHolder kind 9: the controller and the marker the icon is for.
                        kotlin.Pair listenerHolder = new kotlin.Pair(this, marker);


                        // Pixel size is factor times density divided by 4: at density 3.0, 160
                        // gives 120 pixels and a selected POI's 256 gives 192.
                        int defaultFactor = 160;
                        if (isSelected) {
                            defaultFactor = 256;
                        }
                        float density = factory.context.getResources().getDisplayMetrics().density;
                        float densityInverse = 1.0f / 4.0f;

                        int size = (int) (defaultFactor * density * densityInverse);

                        String markerUrl = iconURL;


                        com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> request =
                                com.bumptech.glide.Glide.with(factory.context).asBitmap().load(markerUrl);

                        int emptyResource = R.drawable.event_poi_placeholder_small;
                        if (isSelected) {
                            emptyResource = R.drawable.event_poi_placeholder_large;
                        }

                        request = request.placeholder(emptyResource);

                        // Glide loads the bitmap asynchronously into MarkerIconTarget, which gets
                        // the controller and marker pair to set the icon on when the load
                        // completes.
                        request.into(new MarkerIconTarget(size, size, listenerHolder, markerUrl));
                    }

                    continue;
                }

                // Reached only for POIs outside the visible bounds; their markers are removed and
                // dropped from the cache.
                if (marker != null)
                {
                    marker.remove();
                    markers.remove(poi.getIdentifier());
                }
            }

        }
    }

    /**
     * Hides scooter markers without removing them, so they stay in visibleScooterMarkers for later
     * reuse or search, and removes the destination marker.
     */
    public final void hideScooterMarkers() {
        Objects.toString(this.selectedScooter);

        Iterator iterator = this.visibleScooterMarkers.iterator();

        while (iterator.hasNext()) {
            Object next = iterator.next();

            ((Marker) next).setVisible(false);
        }

        Marker marker = this.selectedMarker;
        if (marker != null) {
            marker.remove();
        }

        // State 3 makes onCameraIdle stop re-placing scooter markers until another event sets
        // state 0 or 1.
        this.selectionState = 3;
    }

    /**
     * Rebuilds scooter markers for the visible bounds, reusing existing markers by scooter id,
     * choosing icons from the new and previous selection, and finally storing the new selection.
     */
    public final synchronized void updateScooterMarkers(ValueHolder<?> item)
    {
        GoogleMap googleMapWrapper4 = this.googleMap;
        if (googleMapWrapper4 == null) {
            return;
        }

        Scooter selected;

        Object a0;
        if (item != null && (a0 = item.value) instanceof Scooter) {
            selected = (Scooter) a0;
        } else {
            selected = null;
        }

        // The old selection is read before selectedScooter is overwritten at the end, so a
        // deselected scooter can play the reverse animation.
        Scooter previousSelected = null;
        ValueHolder<?> holderPrevious = this.selectedScooter;

        if (holderPrevious != null) {
            Object a1 = holderPrevious.value;
            if (a1 instanceof Scooter) {
                previousSelected = (Scooter) a1;
            }
        }

        float zoom = googleMapWrapper4.getCameraPosition().zoom;

        LatLngBounds intuitiveBounds = this.googleMap.getProjection().getVisibleRegion().latLngBounds;
        HashMap markerMap = new HashMap();
        ArrayList visibleMarkers = this.visibleScooterMarkers;

        // Maps scooter id to its current marker; entries still in this map after the loop belong
        // to scooters no longer drawn.
        for (Object scooterMarker : visibleMarkers) {

            Marker marker = (Marker) scooterMarker;
            ValueHolder holder = (ValueHolder) marker.getTag();
            if (holder == null) continue;

            markerMap.put(((Scooter) holder.value).getId(), scooterMarker);
        }

        visibleMarkers = this.visibleScooterMarkers;
        // The list is rebuilt from scratch; markers that are not reused survive only in markerMap
        // until the removal loop.
        visibleMarkers.clear();

        ArrayList scooterList = this.scooters;

        int index2 = 0;
        // Caps how many in-bounds category-0 scooters get markers; the selected scooter is exempt
        // while it is on screen.
        int maxMarkers = 400;

        for (Object scooter : scooterList) {

            Scooter scooter2 = (Scooter) scooter;
            LatLng center = new LatLng(scooter2.getLat(), scooter2.getLng());

            if (intuitiveBounds.contains(center)) {

                // Once 400 in-bounds category-0 scooters have been counted, every later scooter in
                // the list, of any category, is skipped unless it is the selected one on screen;
                // below 400, all in-bounds scooters are drawn.
                if (index2 < maxMarkers
                        || selected != null && scooter2.getId().equalsIgnoreCase(selected.getId())
                        && isOnScreen(new LatLng(selected.getLat(), selected.getLng()))) {
                    Marker finalMarker = null;
                    ValueHolder dataItem = null;
                    LatLng scooterPoint = new LatLng(scooter2.getLat(), scooter2.getLng());
                    String scooterId = scooter2.getId();

                    // A reused marker gets a new tag and position, so its data matches the latest
                    // list entry for that id.
                    if (markerMap.containsKey(scooterId)) {
                        finalMarker = (Marker) markerMap.get(scooterId);

                        if (finalMarker != null) {

                            dataItem = new ValueHolder(scooter2);
                            finalMarker.setTag(dataItem);
                            finalMarker.setPosition(scooterPoint);
                        }

                        markerMap.remove(scooterId);
                    } else {
                        MarkerFactory markerFactory = new MarkerFactory(this.googleMap, this.markerIcons);
                        markerFactory.setMarkerType(MarkerType.Scooter);
                        markerFactory.setData(scooter2);

                        Marker newMarker = markerFactory.createMarker();

                        finalMarker = newMarker;
                    }

                    if (finalMarker != null) {
                        visibleMarkers.add(finalMarker);

                        // With any scooter selected, the others show plain category pins; with
                        // none selected, battery pins appear only from zoom 16.
                        if (selected != null) {
                            int batteries = scooter2.getServiceType();

                            if (batteries == 1) {
                                if (scooter2.getModelCode() == 401) {
                                    finalMarker.setIcon(this.markerIcons.scooterPinIcon());
                                } else {
                                    finalMarker.setIcon(this.markerIcons.scooterDotsPinIcon());
                                }
                            } else if (batteries == 2) {

                                finalMarker.setIcon(this.markerIcons.scooterVipPinIcon());
                            } else {
                                finalMarker.setIcon(this.markerIcons.scooterPinIcon());
                            }

                            finalMarker.setAlpha(0.5f);
                        } else if (zoom >= 16.0f) {

                            finalMarker.setAlpha(0.5f);

                            // The previously selected scooter animates back to its unselected pin,
                            // while others get the static battery-level pin.
                            if (previousSelected != null && previousSelected.getId().equals(scooter2.getId())) {
                                this.markerIcons.scheduleReverseAnimation(finalMarker, scooter2.getSocLevel(), scooter2.getModelCode(), scooter2.getServiceType() == 2);
                            } else {
                                finalMarker.setIcon(this.markerIcons.getPinIcon(scooter2.getSocLevel(), scooter2.getModelCode(), false, scooter2.getServiceType() == 2));
                            }
                        } else {

                            int batteries2 = scooter2.getServiceType();

                            if (batteries2 == 1) {
                                if (scooter2.getModelCode() == 401) {
                                    finalMarker.setIcon(this.markerIcons.scooterPinIcon());
                                } else {
                                    finalMarker.setIcon(this.markerIcons.scooterDotsPinIcon());
                                }
                            } else if (batteries2 == 2) {

                                finalMarker.setIcon(this.markerIcons.scooterVipPinIcon());
                            } else {
                                finalMarker.setIcon(this.markerIcons.scooterPinIcon());
                            }

                            finalMarker.setAlpha(0.5f);
                        }

                        finalMarker.setVisible(true);
                        // Ordinary markers sit at 0.8 and the selected one at 1.0, so the
                        // selection is drawn on top of overlapping pins.
                        finalMarker.setZIndex(0.8f);

                        if (selected != null) {
                            String selectedScooterId = scooter2.getId();
                            if (selectedScooterId.equalsIgnoreCase(selected.getId())) {
                                finalMarker.setZIndex(1.0f);

                                finalMarker.setAlpha(0.5f);

                                // The forward animation plays only for a fresh selection at zoom
                                // 16 or more while in state 0; other cases show the static
                                // selected pin.
                                if (previousSelected == null && this.selectionState == 0 && zoom >= 16.0f) {

                                    this.markerIcons.scheduleForwardAnimation(finalMarker, selected.getSocLevel(), scooter2.getModelCode(), scooter2.getServiceType() == 2);
                                } else {

                                    finalMarker.setIcon(this.markerIcons.getPinIcon(selected.getSocLevel(), scooter2.getModelCode(), true, scooter2.getServiceType() == 2));
                                }
                            }
                        }
                    }
                }

                // Counted for every in-bounds category-0 scooter, drawn or not, which is what lets
                // the cap reach 400.
                int batteriesTotal = scooter2.getServiceType();
                if (batteriesTotal == 0) {
                    index2++;
                }
            }
        }

        // Removes markers of scooters that left the bounds or the list, so the map shows only what
        // visibleScooterMarkers holds.
        for (Map.Entry element : (Set<Map.Entry>)markerMap.entrySet()) {
            Marker oldMarker = (Marker) element.getValue();
            oldMarker.remove();
        }

        // Stored last because the loop above reads the previous selection through
        // previousSelected.
        this.selectedScooter = item;

        Marker finalMarker2 = this.selectedMarker;

        if (finalMarker2 != null) {
            finalMarker2.remove();
        }
    }

    /**
     * On each camera stop, redraws zone layers if the zoom changed band, syncs POIs, and re-places
     * scooter markers in states 0 and 1.
     */
    @Override
    public final void onCameraIdle() {
        float f = this.googleMap.getCameraPosition().zoom;
        float previousZoom = this.lastZoom;
        // Bands are up to 12, above 12 and below 16, and 16 up; 11 to 13 redraws, 13 to 15 does
        // not, and 15 to 16 redraws.
        if (f != previousZoom && (f <= 12.0f && previousZoom > 12.0f
                || f > 12.0f && f < 16.0f && (previousZoom <= 12.0f || previousZoom >= 16.0f)
                || f >= 16.0f && previousZoom < 16.0f)) {
            // In compact mode the band change only clears the zoom-dependent layer instead of
            // redrawing it.
            if (this.useCompactMode) {
                clearAllMarkers();
            } else {
                updateZoomMarkers();
            }
        }

        this.lastZoom = f;

        ValueHolder<?> item;

        // Zooming below 16 with a POI selected posts a TaggedValue(15) result to the view model
        // and drops the POI selection, since POI markers are not shown at that zoom.
        if (this.lastZoom < 16.0f && (item = this.selectedItem) != null && item.value instanceof PointOfInterest) {
            RentalViewModel rentalViewModel = this.viewModel;

            TaggedValue taggedValue = new TaggedValue(15);

            Resource success = Resource.success(taggedValue);

            rentalViewModel.cancelResultSubject.setValue(success);
            deselectPois();
        } else {
            updatePoiMarkers(this.selectedItem);
        }

        int i = this.selectionState;

        if (!(i == 0 || i == 1)) {
            return;
        }

        Objects.toString(this.selectedScooter);

        // With no selection, markers are placed for the visible area and the state returns to 0.
        if (this.selectedScooter == null) {

            updateScooterMarkers(null);
            this.selectionState = 0;
        } else {

            LatLngBounds bounds = this.googleMap.getProjection().getVisibleRegion().latLngBounds;

            Scooter selected2 = null;

            ValueHolder selectedScooterItem2 = this.selectedScooter;
            if (selectedScooterItem2 != null) {
                selected2 = (Scooter) selectedScooterItem2.value;
            }

            // The selection is kept only if it lies in the visible bounds and projects inside the
            // screen; otherwise the view model is asked to clear it.
            if (selected2 != null
                    && bounds.contains(new LatLng(selected2.getLat(), selected2.getLng())))
            {
                LatLng latLng = new LatLng(selected2.getLat(), selected2.getLng());

                if (isOnScreen(latLng)) {

                    updateScooterMarkers(this.selectedScooter);
                    this.selectionState = 1;
                } else {
                    RentalViewModel viewModel = this.viewModel;
                    if (viewModel != null) {

                        viewModel.clearSelectedMarker();
                    }
                }
            } else {

                RentalViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.clearSelectedMarker();
                }
            }
        }
    }

    /**
     * Handles a click in two steps: first it notifies the fragment and analytics by the tagged
     * value's type, then it updates local selection, icons and camera.
     */
    @Override
    public final boolean onMarkerClick(Marker marker)
    {

        ValueHolder<?> item = (ValueHolder) marker.getTag();
        MapOverlay.OverlayListener overlayListener = this.listener;


        // The first step runs only when an overlay listener is set, and casts it to
        // MapFragment.MarkerListener to reach the fragment.
        if (overlayListener != null) {
            MapFragment.MarkerListener listener2 = (MapFragment.MarkerListener) overlayListener;

            MapFragment fragment2 = listener2.fragment;

            if (item != null) {

                Object b = item.value;

                if (b instanceof Place) {

                    Place parkingZone = (Place) b;
                    TaggedValue parkingZoneEvent = new TaggedValue(9, parkingZone);
                    // Event codes posted to the fragment: 9 for a station, 11 for a dot, 14 for a
                    // point of interest.
                    fragment2.eventLiveData.setValue(parkingZoneEvent);

                    MapFragment.ScooterOverlay scooterOverlay = fragment2.scooterOverlay;
                    if (scooterOverlay != null) {
                        scooterOverlay.setActive(true);
                    }

                    FirebaseAnalytics firebaseAnalytics = Analytics.firebaseAnalytics;
                    if (firebaseAnalytics == null) {
                        // An uninitialized analytics instance throws here, before the event is
                        // logged.
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    firebaseAnalytics.logEvent("goshare_click_poi_vm", null);
                } else if (b instanceof MapFeature) {

                    MapFeature mapFeatureDot = (MapFeature) b;
                    TaggedValue mapFeatureDotEvent = new TaggedValue(11, mapFeatureDot);
                    fragment2.eventLiveData.setValue(mapFeatureDotEvent);

                    MapFragment.ScooterOverlay scooterOverlay = fragment2.scooterOverlay;
                    if (scooterOverlay != null) {
                        scooterOverlay.setActive(true);
                    }

                    // Only type-0 dots log an analytics event; other dot types are posted to the
                    // fragment but not logged.
                    if (mapFeatureDot.type == 0) {
                        FirebaseAnalytics firebaseAnalytics = Analytics.firebaseAnalytics;
                        if (firebaseAnalytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                            throw null;
                        }
                        firebaseAnalytics.logEvent("goshare_click_poi_dots", null);
                    }
                } else if (b instanceof PointOfInterest) {

                    PointOfInterest pointOfInterest = (PointOfInterest) b;
                    TaggedValue vmResultPOI = new TaggedValue(14, pointOfInterest);
                    fragment2.eventLiveData.setValue(vmResultPOI);

                    MapFragment.ScooterOverlay scooterOverlay = fragment2.scooterOverlay;
                    if (scooterOverlay != null) {
                        scooterOverlay.setActive(true);
                    }

                    FirebaseAnalytics firebaseAnalytics = Analytics.firebaseAnalytics;
                    if (firebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    firebaseAnalytics.logEvent("goshare_click_poi_event", null);
                }
            }
        }

        // The second step runs even without an overlay listener, so selection and icons change
        // regardless of the notification.
        if (item != null) {

            Object b2 = item.value;

            if (b2 instanceof Place) {

                // The new kind is highlighted and the other two kinds are deselected before
                // selectedItem is set, since the deselect methods would clear it otherwise.
                updateHighlightMarkers(item);
                deselectDots();
                deselectPois();

                this.selectedItem = item;
                GoogleMap map = this.googleMap;
                CameraHelper camera = new CameraHelper(map);
                LatLng latLng = marker.getPosition();
                if (map != null) {
                    // The camera animates to a point derived from the marker position with an
                    // offset of 175, or 250 for scooters.
                    camera.animateTo(camera.screenOffsetLatLng(latLng, 175));
                }

                return true;
            } else if (b2 instanceof MapFeature) {

                updateDotIcons(item);

                updateStopOnlyIcons(item);

                deselectParkingZones();
                deselectPois();

                this.selectedItem = item;
                GoogleMap map = this.googleMap;
                CameraHelper camera = new CameraHelper(map);
                LatLng latLng = marker.getPosition();
                if (map != null) {
                    camera.animateTo(camera.screenOffsetLatLng(latLng, 175));
                }

                return true;
            } else if (b2 instanceof PointOfInterest) {

                updatePoiMarkers(item);

                deselectParkingZones();
                deselectDots();

                this.selectedItem = item;
                GoogleMap map = this.googleMap;
                CameraHelper camera = new CameraHelper(map);
                LatLng latLng = marker.getPosition();
                if (map != null) {
                    camera.animateTo(camera.screenOffsetLatLng(latLng, 175));
                }

                return true;
            } else if (b2 instanceof Scooter) {

                // Clicks on scooters are consumed without effect in states 2, 3 and 4 or while
                // busy, so a destination or ride view cannot be replaced by a tap.
                if (this.selectionState != 2
                        && this.selectionState != 3
                        && this.selectionState != 4
                        && !this.isBusy)
                {

                    Scooter scooter = (Scooter) b2;

                    Object b3 = null;
                    // The fragment is notified only for category-1 scooters whose model code is
                    // not 401, and only when a different scooter was selected before.
                    if (scooter.getServiceType() == 1) {
                        ValueHolder<?> selectedItem = this.selectedScooter;

                        if (selectedItem != null) {
                            b3 = selectedItem.value;
                        }

                        Scooter current = (Scooter) b3;

                        if (current == null
                                || !current.getId().equalsIgnoreCase(scooter.getId()))
                        {
                            if (this.mapFragment != null && scooter.getModelCode() != 401) {
                                MapFragment fragment3 = this.mapFragment;
                                fragment3.notifyScooterSelected();
                            }
                        }
                    }

                    // updateScooterMarkers reads the old selectedScooter and selectionState to
                    // pick animations, so it must run before both are updated here.
                    updateScooterMarkers(item);
                    this.selectionState = 1;
                    this.selectedScooter = item;

                    RentalViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.selectMarker(scooter);
                    }

                    GoogleMap map = this.googleMap;
                    CameraHelper camera = new CameraHelper(map);
                    LatLng latLng = marker.getPosition();
                    if (map != null) {
                        camera.animateTo(camera.screenOffsetLatLng(latLng, 250));
                    }

                    return true;
                } else {

                    return true;
                }
            }
        }
        // Returning true consumes every marker click, so the map's own default handling never
        // runs.
        return true;
    }

    /**
     * Resets every station marker to the unselected icon, markersVisible visibility and half
     * opacity, then gives the station with a matching id the selected icon at full opacity.
     */
    public final void updateHighlightMarkers(ValueHolder<?> item) {
        ArrayList markers = this.highlightMarkers;
        Iterator iterator = markers.iterator();

        while (iterator.hasNext()) {
            Object next = iterator.next();
            Marker marker = (Marker) next;

            CameraController factory = this.markerIcons;
            marker.setIcon(factory.gostationIcon(false));

            marker.setVisible(this.markersVisible);
            marker.setAlpha(0.5f);

            if (marker.getTag() != null && item != null) {

                Object value = item.value;

                if (value instanceof Place) {

                    ValueHolder valueHolder = (ValueHolder) marker.getTag();
                    Place place = (Place) valueHolder.value;
                    Place place2 = (Place) value;

                    // Station ids compare case-insensitively.
                    if (place.getId().equalsIgnoreCase(place2.getId())) {

                        marker.setIcon(factory.gostationIcon(true));
                        marker.setAlpha(1.0f);
                    }
                }
            }
        }
    }

    /**
     * Draws a map event from the rental view model (boundaries, scooter and station markers,
     * the reserved scooter, the route). Was UiEventObserver kind 0.
     */
    public final void onMapEvent(Object value) {
        ScooterMapController controller = this;
        Resource event = (Resource) value;
        controller.getClass();
        // Events without data are logged and dropped.
        if (event == null || event.data == null) {
            Logger2.debug("getMapEvent without event data: " + event);
            return;
        }
        InvoiceForm eventData = (InvoiceForm) event.data;
        MapEvent mapEvent = eventData.owner;
        Objects.toString(mapEvent);
        int ordinal = mapEvent.ordinal();
        ArrayList visibleScooterMarkers = controller.visibleScooterMarkers;
        CameraController markerIconFactory = controller.markerIcons;
        OverlayManager overlayManager = controller.markerData;
        // Ordinal 0 stores zone data, 1 to 4 redraw zone masks, 5 to 9 handle scooter lists,
        // rides, destinations and selection, 10 and 11 clear or draw the route, 12 moves the
        // camera, and 13 and 14 rebuild station and POI markers.
        switch (ordinal) {
            case 0: {
                List<StopArea> list = (List<StopArea>) eventData.options;
                // All seven stores are emptied first, so each ordinal-0 event replaces the zone
                // data instead of adding to it.
                overlayManager.aquaData.clear();
                overlayManager.pinkData.clear();
                overlayManager.coolGrayData.clear();
                overlayManager.greyData.clear();
                overlayManager.tags.clear();
                overlayManager.regionRecords.clear();
                overlayManager.overlayCache.clear();
                for (StopArea stopArea : list) {
                    ArrayList points = new ArrayList();
                    // Coordinates arrive as [longitude, latitude]
                    for (List latLngPoint : stopArea.getBoundary()) {
                        points.add(
                                new LatLng(((Double) latLngPoint.get(1)).doubleValue(), ((Double) latLngPoint.get(0)).doubleValue())
                        );
                    }
                    List<List<LatLng>> holes = new ArrayList();
                    if (stopArea.getExclusiveBoundary() != null) {
                        for (List<List<Double>> polygonRing : stopArea.getExclusiveBoundary()) {
                            ArrayList currentRing = new ArrayList();
                            for (List<Double> holePoint : polygonRing) {
                                currentRing.add(new LatLng(((Double) holePoint.get(1)).doubleValue(), ((Double) holePoint.get(0)).doubleValue()));
                            }
                            holes.add(currentRing);
                        }
                    }
                    // Type 0 goes to aqua; type 1 splits by service type into grey,
                    // tagged-by-service-id and region lists; types 2 and 3 go to pink and cool
                    // gray with a stop location; type 5 goes to the stop-only cache; any other
                    // type is dropped.
                    switch (stopArea.getType()) {
                        case 0:
                            overlayManager.aquaData.add(new MapFeature(points, holes));
                            break;
                        case 1:
                            if (stopArea.getServiceType() == 0) {
                                overlayManager.greyData.add(points);
                            } else if (stopArea.getServiceType() == 1) {
                                // Stop areas sharing a service id are appended to the same list,
                                // so one id can hold many features.
                                List features = (List) overlayManager.tags.get(stopArea.getServiceId());
                                if (features == null) features = new ArrayList();
                                LatLng labelPosition = stopArea.getLabelLoc() != null ? new LatLng(((Double) stopArea.getLabelLoc().get(1)).doubleValue(), ((Double) stopArea.getLabelLoc().get(0)).doubleValue()) : null;
                                String name = stopArea.getStopName();
                                String description = stopArea.getStopAddress();
                                int style = stopArea.getStopType();
                                String code = stopArea.getStopWebUrl();
                                int level = stopArea.getStopUrlLaunchMode();
                                String note = stopArea.getStopNote();
                                features.add(new MapFeature(points, holes, labelPosition, name, description, style, code, level, note));
                                overlayManager.tags.put(stopArea.getServiceId(), features);
                            } else if (stopArea.getServiceType() == 2) {
                                overlayManager.regionRecords.add(points);
                            }
                            break;
                        case 2:
                            LatLng pinkCenter = stopArea.getStopLoc() != null ? new LatLng(((Double) stopArea.getStopLoc().get(1)).doubleValue(), ((Double) stopArea.getStopLoc().get(0)).doubleValue()) : null;
                            overlayManager.pinkData.add(new MapFeature(points, holes, pinkCenter));
                            break;
                        case 3:
                            LatLng coolGrayCenter = stopArea.getStopLoc() != null ? new LatLng(((Double) stopArea.getStopLoc().get(1)).doubleValue(), ((Double) stopArea.getStopLoc().get(0)).doubleValue()) : null;
                            overlayManager.coolGrayData.add(new MapFeature(points, holes, coolGrayCenter));
                            break;
                        case 5:
                            LatLng vipPosition = stopArea.getLabelLoc() != null ? new LatLng(((Double) stopArea.getLabelLoc().get(1)).doubleValue(), ((Double) stopArea.getLabelLoc().get(0)).doubleValue()) : null;
                            String vipName = stopArea.getStopName();
                            String vipDescription = stopArea.getStopAddress();
                            int vipStyle = stopArea.getStopType();
                            String vipCode = stopArea.getStopWebUrl();
                            int vipLevel = stopArea.getStopUrlLaunchMode();
                            String vipNote = stopArea.getStopNote();
                            overlayManager.overlayCache.add(new MapFeature(vipPosition, vipName, vipDescription, vipStyle, vipCode, vipLevel, vipNote));
                            break;
                    }
                }
                return;
            }
            case 1: {
                // Redraws only when coming from compact mode: all grey areas plus all tagged
                // features form the mask, then POIs are deselected and dots and stop-only markers
                // rebuilt.
                if (controller.useCompactMode) {
                    overlayManager.clearGreyOverlays();
                    overlayManager.clearAquaOverlays();
                    overlayManager.clearCoolGrayOverlays();
                    overlayManager.clearPinkOverlays();
                    ArrayList maskPolygons = new ArrayList();
                    ArrayList greyPolygons = overlayManager.greyData;
                    Iterator greyIterator = greyPolygons.iterator();
                    while (greyIterator.hasNext()) {
                        Polygon polygon = overlayManager.addPolygon(
                                (List<LatLng>) greyIterator.next(), null, android.R.color.transparent, R.color.aqua, 0.0f
                        );
                        if (polygon != null) overlayManager.aquaOverlayCache.add(polygon);
                    }
                    // The mask takes the grey rings and every tagged feature's ring, in that
                    // order.
                    maskPolygons.addAll(greyPolygons);
                    HashMap tags = overlayManager.tags;
                    Iterator keyIterator = tags.keySet().iterator();
                    while (keyIterator.hasNext()) {
                        List features = (List) tags.get((String) keyIterator.next());
                        if (features == null) continue;
                        ArrayList featurePoints = new ArrayList();
                        Iterator featureIterator = features.iterator();
                        while (featureIterator.hasNext()) {
                            MapFeature feature = (MapFeature) featureIterator.next();
                            Polygon yellowPolygon = overlayManager.addPolygon(feature.points, null, android.R.color.transparent, R.color.bold_yellow, 0.0f);
                            if (yellowPolygon != null) overlayManager.aquaOverlayCache.add(yellowPolygon);
                            featurePoints.add(feature.points);
                        }
                        maskPolygons.addAll(featurePoints);
                    }
                    overlayManager.setMask(maskPolygons);
                    controller.selectionStateDirty = false;
                    controller.deselectPois();
                    controller.refreshDots();
                    controller.refreshStopOnlyMarkers();
                }
                // Set after the check, so a repeat ordinal-1 event finds compact mode off and
                // redraws nothing.
                controller.useCompactMode = false;
                controller.scootersEnabled = true;
                return;
            }
            case 2: {
                // Redraws only while scootersEnabled is true; since this case then sets it false,
                // a second ordinal-2 event in a row is a no-op until ordinal 1 or 4 sets it again.
                if (controller.scootersEnabled) {
                    overlayManager.clearGreyOverlays();
                    overlayManager.clearAquaOverlays();
                    overlayManager.clearCoolGrayOverlays();
                    overlayManager.clearPinkOverlays();
                    ArrayList greyPolygons = overlayManager.greyData;
                    Iterator greyIterator = greyPolygons.iterator();
                    while (greyIterator.hasNext()) {
                        Polygon polygon = overlayManager.addPolygon((List<LatLng>) greyIterator.next(), null, android.R.color.transparent, R.color.aqua, 0.0f);
                        if (polygon != null) overlayManager.cachedOverlays.add(polygon);
                    }
                    overlayManager.setMask(greyPolygons);
                    controller.selectionStateDirty = false;
                    controller.deselectPois();
                    controller.refreshDots();
                    controller.refreshStopOnlyMarkers();
                }
                controller.useCompactMode = true;
                controller.scootersEnabled = false;
                return;
            }
            case 3: {
                // Like ordinal 2, but the mask is built from only the features stored under the
                // label's service id; an unknown id leaves no mask set.
                if (controller.scootersEnabled) {
                    String str = eventData.label;
                    overlayManager.clearGreyOverlays();
                    overlayManager.clearAquaOverlays();
                    overlayManager.clearCoolGrayOverlays();
                    overlayManager.clearPinkOverlays();
                    List<MapFeature> taggedFeatures = (List) overlayManager.tags.get(str);
                    if (taggedFeatures != null) {
                        ArrayList featurePoints = new ArrayList();
                        for (MapFeature feature : taggedFeatures) {
                            Polygon yellowPolygon = overlayManager.addPolygon(feature.points, null, android.R.color.transparent, R.color.bold_yellow, 0.0f);
                            if (yellowPolygon != null) overlayManager.greyOverlays.add(yellowPolygon);
                            featurePoints.add(feature.points);
                        }
                        overlayManager.setMask(featurePoints);
                    }
                    controller.selectionStateDirty = false;
                    controller.deselectPois();
                    controller.refreshDots();
                    controller.refreshStopOnlyMarkers();
                }
                controller.useCompactMode = true;
                controller.scootersEnabled = false;
                return;
            }
            case 4: {
                // Draws region records in navy as the mask, hides scooter markers (state 3) and
                // removes dot and stop-only markers; unlike ordinals 2 and 3 it always redraws.
                overlayManager.clearGreyOverlays();
                overlayManager.clearAquaOverlays();
                overlayManager.clearCoolGrayOverlays();
                overlayManager.clearPinkOverlays();
                ArrayList navyPolygons = overlayManager.regionRecords;
                Iterator navyIterator = navyPolygons.iterator();
                while (navyIterator.hasNext()) {
                    Polygon polygon = overlayManager.addPolygon((List<LatLng>) navyIterator.next(), null, android.R.color.transparent, R.color.navy, 0.0f);
                    if (polygon != null) overlayManager.pinkOverlays.add(polygon);
                }
                overlayManager.setMask(navyPolygons);
                // The only event that sets this flag; ordinals 1 to 3 clear it when they redraw.
                controller.selectionStateDirty = true;
                controller.hideScooterMarkers();
                Iterator dotIterator = controller.dotMarkers.iterator();
                while (dotIterator.hasNext()) {
                    ((Marker) dotIterator.next()).remove();
                }
                controller.dotMarkers.clear();
                Iterator stopOnlyIterator = controller.stopOnlyMarkers.iterator();
                while (stopOnlyIterator.hasNext()) {
                    ((Marker) stopOnlyIterator.next()).remove();
                }
                controller.stopOnlyMarkers.clear();
                controller.useCompactMode = true;
                controller.scootersEnabled = true;
                return;
            }
            case 5: {
                // Replaces the scooter list; a null list leaves it empty without redrawing
                // markers.
                List options = eventData.options;
                ArrayList scooters = controller.scooters;
                scooters.clear();
                Objects.toString(controller.selectedScooter);
                if (options != null) {
                    scooters.addAll(options);
                    // Collections.sort is stable, so after the shuffle each category keeps a
                    // random order, and which category-0 scooters fall past the 400 cap changes
                    // with each update.
                    Collections.shuffle(scooters);
                    // Was SortComparator(1): category-0 scooters first, so the marker cap counts them first.
                    Collections.sort(scooters, (a, b) -> Integer.compare(((Scooter) a).getServiceType(), ((Scooter) b).getServiceType()));
                    int selectionState = controller.selectionState;
                    // Destination and ride states drop the selection, so the refreshed list
                    // returns to the plain state 0.
                    if (selectionState == 4 || selectionState == 2) controller.selectedScooter = null;
                    ValueHolder scooterHolder = controller.selectedScooter;
                    if (scooterHolder == null) {
                        controller.updateScooterMarkers(null);
                        controller.selectionState = 0;
                        return;
                    }
                    controller.updateScooterMarkers(scooterHolder);
                    controller.selectionState = 1;
                    return;
                }
                return;
            }
            case 6: {
                // Type 1 marks an active ride; any other type clears the selection and returns to
                // state 0.
                int rideStateType = eventData.type;
                ScooterRide rideState = controller.viewModel.currentScooter;
                boolean isActive = rideStateType == 1;
                int rideCode = rideState.getState();
                if (!isActive) {
                    controller.updateScooterMarkers(null);
                    controller.selectionState = 0;
                    return;
                }
                // Without a selection, a Scooter is built from the view model's current ride so
                // the ride's scooter can be shown.
                if (controller.selectedScooter == null) {
                    Scooter rideScooter = new Scooter(rideState);
                    controller.selectedScooter = new ValueHolder(rideScooter);
                }
                Scooter scooter = (Scooter) controller.selectedScooter.value;
                int size = visibleScooterMarkers.size();
                controller.hideScooterMarkers();
                Marker foundMarker = null;
                // hideScooterMarkers only hides markers, so they remain in the list; if several
                // match the id, the last one wins.
                for (Marker visibleMarker : (ArrayList<Marker>) visibleScooterMarkers) {
                    ValueHolder tagHolder = (ValueHolder) visibleMarker.getTag();
                    if (tagHolder == null || !((Scooter) tagHolder.value).getId().equalsIgnoreCase(scooter.getId()))
                        continue;
                    foundMarker = visibleMarker;
                }
                // With no existing marker, one is created with its category pin and added to the
                // list so later redraws can reuse it.
                if (foundMarker == null) {
                    MarkerFactory factory = new MarkerFactory(controller.googleMap, markerIconFactory);
                    factory.setMarkerType(MarkerType.Scooter);
                    factory.setData(scooter);
                    foundMarker = factory.createMarker();
                    if (foundMarker != null) {
                        if (scooter.getServiceType() == 1) {
                            if (scooter.getModelCode() == 401) {
                                foundMarker.setIcon(markerIconFactory.scooterPinIcon());
                            } else {
                                foundMarker.setIcon(markerIconFactory.scooterDotsPinIcon());
                            }
                        } else if (scooter.getServiceType() == 2) {
                            foundMarker.setIcon(markerIconFactory.scooterVipPinIcon());
                        } else {
                            foundMarker.setIcon(markerIconFactory.scooterPinIcon());
                        }
                        visibleScooterMarkers.add(foundMarker);
                    }
                }
                if (foundMarker != null) foundMarker.setVisible(true);
                int stateCode = controller.viewModel.currentScooter.getState();
                // Ride states 3 and 5 play the forward animation; any other state plays the
                // reverse one.
                boolean isPlateInput = stateCode == 3;
                boolean isPlateVerify = stateCode == 5;
                if (foundMarker != null && (isPlateInput || isPlateVerify)) {
                    // Was foundMarker.setHighlighted(true): Marker has no such member; the
                    // forward icon animation below shows the state.
                    foundMarker.setAlpha(0.5f);
                    markerIconFactory.scheduleForwardAnimation(foundMarker, scooter.getSocLevel(), scooter.getModelCode(), scooter.getServiceType() == 2);
                } else if (foundMarker != null) {
                    markerIconFactory.scheduleReverseAnimation(foundMarker, scooter.getSocLevel(), scooter.getModelCode(), scooter.getServiceType() == 2);
                }
                // State 4 blocks scooter clicks and camera-idle redraws until an event returns to
                // state 0 or 1.
                controller.selectionState = 4;
                return;
            }
            case 7: {
                ValueHolder destinationHolder = eventData.callback;
                if (controller.googleMap == null) return;
                // All scooter markers are hidden and then removed, leaving only the destination
                // marker created below.
                controller.hideScooterMarkers();
                Iterator markerIterator = visibleScooterMarkers.iterator();
                while (markerIterator.hasNext()) {
                    ((Marker) markerIterator.next()).remove();
                }
                visibleScooterMarkers.clear();
                Object destination = destinationHolder.value;
                if (destination instanceof Scooter) {
                    Scooter destinationScooter = (Scooter) destination;
                    MarkerFactory factory = new MarkerFactory(controller.googleMap, markerIconFactory);
                    factory.setMarkerType(MarkerType.NavigationDestination);
                    factory.setData(destinationScooter);
                    controller.selectedMarker = factory.createMarker();
                    // Only a category-1 scooter with a model code other than 401 gets a cool-gray
                    // route; every other case uses the default medium gray.
                    if (destinationScooter.getServiceType() == 1) {
                        if (destinationScooter.getModelCode() == 401) {
                            controller.defaultMarkerColor = R.color.default_medium_gray;
                        } else {
                            controller.defaultMarkerColor = R.color.cool_gray;
                        }
                    } else if (destinationScooter.getServiceType() == 2) {
                        controller.defaultMarkerColor = R.color.default_medium_gray;
                    } else {
                        controller.defaultMarkerColor = R.color.default_medium_gray;
                    }
                }
                // State 2 keeps camera idles and clicks from redrawing scooters, and the next
                // scooter list clears the selection.
                controller.selectionState = 2;
                return;
            }
            // Ordinal 8 selects the scooter in the event's holder; ordinal 9 clears the selection.
            case 8:
                controller.updateScooterMarkers(eventData.callback);
                controller.selectionState = 1;
                return;
            case 9:
                controller.updateScooterMarkers(null);
                controller.selectionState = 0;
                return;
            case 10: {
                // Removes the route, the direction marker and the destination marker; only the
                // direction marker reference is reset here.
                Polyline routePolyline = controller.clusterManager;
                if (routePolyline != null) {
                    routePolyline.remove();
                }
                Marker locationMarker = controller.userLocationMarker;
                if (locationMarker != null) {
                    locationMarker.remove();
                    controller.userLocationMarker = null;
                }
                Marker selectedMarker = controller.selectedMarker;
                if (selectedMarker != null) selectedMarker.remove();
                return;
            }
            case 11: {
                // Replaces the route: decodes the encoded path, adds the last location at the
                // start and the destination marker at the end, draws it, then fits the camera.
                RouteEndpoints routeEndpoints = eventData.typeCodes;
                if (controller.googleMap == null) {
                    return;
                }
                Polyline routePolyline = controller.clusterManager;
                if (routePolyline != null) {
                    routePolyline.remove();
                }
                Marker locationMarker = controller.userLocationMarker;
                if (locationMarker != null) {
                    locationMarker.remove();
                    controller.userLocationMarker = null;
                }
                if (routeEndpoints == null) return;

                List pointsToTrace = PolyUtil.decode(routeEndpoints.encodedPath);

                // Adding the last location first and the destination last makes the line join the
                // user and the marker to the decoded path.
                if (controller.lastLocation != null) {
                    pointsToTrace.add(0, new LatLng(controller.lastLocation.getLatitude(), controller.lastLocation.getLongitude()));
                }
                if (controller.selectedMarker != null) {
                    pointsToTrace.add(
                            pointsToTrace.size(),
                            new LatLng(controller.selectedMarker.getPosition().latitude, controller.selectedMarker.getPosition().longitude)
                    );
                }

                PolylineOptions polylineOptions = new PolylineOptions();
                if (pointsToTrace == null) throw new NullPointerException("points must not be null.");

                Iterator pointIterator = pointsToTrace.iterator();
                while (pointIterator.hasNext()) {
                    LatLng point = (LatLng) pointIterator.next();
                    polylineOptions.add(point);
                }
                Context context = controller.context;
                // The colour comes from the ordinal-7 event; the width is in screen pixels.
                polylineOptions.color(context.getResources().getColor(controller.defaultMarkerColor, null));
                polylineOptions.width(15.0f);
                GoogleMap routeMap = controller.googleMap;
                Polyline polyline = routeMap.addPolyline(polylineOptions);
                controller.clusterManager = polyline;

                if (controller.lastLocation != null) {
                    NaviDirectionInfo direction = new NaviDirectionInfo(controller.lastLocation, routeEndpoints.summary);
                    MarkerFactory factory = new MarkerFactory(controller.googleMap, markerIconFactory);
                    factory.setMarkerType(MarkerType.NaviDirectionInfo);
                    factory.setData(direction);
                    controller.userLocationMarker = factory.createMarker();
                }
                // Bounds always include the route start and end, plus the user location and
                // destination marker when present.
                LatLngBounds.Builder updateBounds = new LatLngBounds.Builder();
                if (controller.lastLocation != null) {
                    updateBounds.include(new LatLng(controller.lastLocation.getLatitude(), controller.lastLocation.getLongitude()));
                }
                if (controller.selectedMarker != null) {
                    updateBounds.include(new LatLng(controller.selectedMarker.getPosition().latitude, controller.selectedMarker.getPosition().longitude));
                }
                updateBounds.include(new LatLng(routeEndpoints.start.latitude, routeEndpoints.start.longitude));
                updateBounds.include(new LatLng(routeEndpoints.end.latitude, routeEndpoints.end.longitude));

                LatLngBounds bounds = updateBounds.build();
                WindowManager windowManager = (WindowManager) context.getSystemService("window");
                // Padding is one third of the screen width, for example 360 pixels on a
                // 1080-pixel-wide screen.
                int padding = AppUtils.getScreenWidth(windowManager) / 3;

                GoogleMap map = controller.googleMap;
                if (map == null) return;
                // The bounds are fitted first and then zoomed out one level, leaving a margin
                // around the whole route.
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
                // Was ViewModelScope.cameraFactory().newDefaultUpdate(): one zoom step out.
                CameraUpdate cameraUpdate = CameraUpdateFactory.zoomOut();
                map.moveCamera(cameraUpdate);
                return;
            }
            case 12: {
                // Moves the camera to a location fix; a missing map or fix does nothing.
                CameraHelper helper = new CameraHelper(controller.googleMap);
                LocationFix fix = eventData.flowState;
                GoogleMap map2 = controller.googleMap;
                if (map2 == null || fix == null) {
                    return;
                }
                Location location = fix.location;
                if (location != null) {
                    // Non-positive values fall back to zoom level 18
                    int zoom = fix.type <= 0 ? 18 : fix.type;
                    LatLng point2 = new LatLng(location.getLatitude(), location.getLongitude());
                    // The helper turns the fix position and zoom into the point the camera
                    // animates to.
                    LatLng latLng = helper.zoomToAndRestore(point2, zoom);
                    if (map2 == null) {
                        return;
                    }
                    // The animation lasts 300 milliseconds; its finish and cancel callbacks are
                    // ignored.
                    map2.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom), 300, new NoOpCameraListener());
                }
                return;
            }
            case 13: {
                // Replaces all station markers; a null list only removes the old ones.
                List<Place> list = (List<Place>) eventData.options;
                ArrayList highlightMarkers = controller.highlightMarkers;
                Iterator highlightIterator = highlightMarkers.iterator();
                while (highlightIterator.hasNext()) {
                    ((Marker) highlightIterator.next()).remove();
                }
                highlightMarkers.clear();
                if (list != null) {
                    for (Place place : list) {
                        MarkerFactory factory = new MarkerFactory(controller.googleMap, markerIconFactory);
                        factory.setMarkerType(MarkerType.Station);
                        factory.setData(place);
                        // Visibility is set at creation; updateHighlightMarkers below sets it
                        // again along with the selection icons.
                        factory.setVisible(controller.markersVisible);
                        Marker marker = factory.createMarker();
                        if (marker != null) {
                            highlightMarkers.add(marker);
                        }
                    }
                    controller.updateHighlightMarkers(controller.selectedItem);
                }
                return;
            }
            case 14: {
                // Replaces the POI list; when a list arrives, all cached POI markers are removed
                // so updatePoiMarkers rebuilds them from the new data.
                List list = eventData.options;
                ArrayList poiItems = controller.poiItems;
                poiItems.clear();
                if (list != null) {
                    poiItems.addAll(list);
                    for (Marker poiMarker : (Collection<Marker>) controller.poiMarkers.values()) {
                        poiMarker.remove();
                    }
                    controller.poiMarkers.clear();
                    controller.updatePoiMarkers(controller.selectedItem);
                }
                return;
            }
            default:
                return;
        }
    }
}
