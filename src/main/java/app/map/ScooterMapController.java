package app.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.os.RemoteException;
import android.view.WindowManager;

import b0.IndexedComparator;

import com.galmetia.goshare.R;
import com.google.android.gms.internal.location.zzbi;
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

import gk.Intrinsics;
import app.util.Analytics;
import app.util.AppUtils;
import app.invoice.data.TaggedValue;
import app.location.MapFeature;
import app.location.ValueHolder;
import app.rental.RentalViewModel;
import m9.TaskCompleteListener;
import app.result2.Resource;
import app.model.PointOfInterest;
import app.model.Place;
import app.model.Scooter;
import tc.Logger;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;

import z.ListenerHolder;

import app.panel.MapFragment;
import app.panel.MapOverlay;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;

import zc.w_2;
import zc.x_2;

/**
 * Map overlay for scooters, parking zones, feature dots, stop-only stands and POIs. Non-scooter
 * selection lives in selectedItem and scooter selection in selectedScooter; the two are tracked
 * separately.
 */
public final class ScooterMapController extends MapOverlay implements GoogleMap.i_2, GoogleMap.h_2, GoogleMap.c_2 {
    public static final int INITIAL_STATE;

    public final Context context;

    public GoogleMap googleMap;

    public final MarkerIconFactory markerIcons;
    public final OverlayManager markerData;

    public LocationUpdateCallback listener2;

    public MapFragment mapFragment;

    public final CancellationTokenSource cancellationSource = new CancellationTokenSource();
    public zzbi locationClient;
    public boolean locationEnabled;
    public LocationRequest locationRequest;

    public Location lastLocation;

    public Marker userLocationMarker;

    public float lastZoom;
    /**
     * Values 0 and 1 let camera-idle refresh scooter markers; hideScooterMarkers sets 3; scooter
     * clicks are ignored while it is 2, 3 or 4.
     */
    public int selectionState = 0;
    public int defaultMarkerColor = R.color.default_medium_gray;

    public boolean useCompactMode;
    public boolean dotsEnabled = true;
    public boolean scootersEnabled = true;
    public boolean isDestroyed;
    public boolean markersVisible;
    public boolean hasPendingUpdate;
    public boolean isBusy;

    public final ArrayList scooters = new ArrayList();

    public ValueHolder<?> selectedScooter;

    public ValueHolder<?> selectedItem;

    public final ArrayList visibleScooterMarkers = new ArrayList();
    public final ArrayList highlightMarkers = new ArrayList();

    // Cache of map markers - key is the POI's identifier string
    public final ArrayList poiItems = new ArrayList();
    /**
     * Holds a marker only while zoom is at least 16 and the POI lies in the visible region.
     */
    public final HashMap poiMarkers = new HashMap();

    public final ArrayList tempNoParkingMarkers = new ArrayList();
    public final ArrayList warningMarkers = new ArrayList();
    public final ArrayList dotMarkers = new ArrayList();
    public final ArrayList stopOnlyMarkers = new ArrayList();

    public Polyline clusterManager;
    public Marker selectedMarker;

    public RentalViewModel viewModel;

    /**
     * Null when the fragment had no activity at construction. isOnScreen then treats every point
     * as on screen.
     */
    public final Point screenSize;

    static {
        INITIAL_STATE = 0;
    }

    public ScooterMapController(MapFragment fragment, GoogleMap googleMap2) {
        mapFragment = fragment;
        googleMap = googleMap2;
        context = fragment.getContext();

        viewModel = fragment.rentalViewModel;

        if (googleMap != null) {
            bd.j_2 uISettings = bd.j_2.M0(context);

            GoogleMap googleMap3 = googleMap;
            try {
                // Remote map calls throw the checked RemoteException, which is rethrown unchecked
                // as RuntimeRemoteException; every call through a follows this pattern.
                googleMap3.a.u0(uISettings);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }

        GoogleMap googleMap4 = googleMap;
        try {
            googleMap4.a.y(new x_2(this));
        } catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
        GoogleMap googleMap5 = googleMap;
        try {
            googleMap5.a.b0(new zc.f_2(this));
        } catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
        GoogleMap googleMap6 = googleMap;
        try {
            googleMap6.a.i0(new w_2(this));
        } catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }

        markerIcons = new MarkerIconFactory(context);
        markerData = new OverlayManager(context, googleMap);

        MapFragment fragment2 = mapFragment;
        if (fragment2 != null) {
            RentalViewModel rentalViewModel = viewModel;
            if (rentalViewModel != null) {
                UiEventObserver observer = new UiEventObserver(this, 0);
                rentalViewModel.scooterDataSubject.e(fragment2, observer);
            }
        }

        if (mapFragment.getActivity() != null) {
            // Height is the usable screen height, so isOnScreen compares against that rather than
            // the full display.
            WindowManager windowManager = (WindowManager) context.getSystemService("window");
            screenSize = new Point();
            screenSize.x = AppUtils.getScreenWidth(windowManager);
            screenSize.y = AppUtils.getUsableScreenHeight(windowManager);
        } else {
            screenSize = null;
        }
    }

    /**
     * Clears only zone overlays and the temp-no-parking and warning markers. Dots, stop-only, POI,
     * highlight and scooter markers are left alone. Each list is emptied afterwards so the next
     * updateZoomMarkers starts without duplicates.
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
     * Returns scooter markers inside the current visible region, sorted by IndexedComparator(2).
     * Returns an empty list when there is no map.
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
                Collections.sort(list, new IndexedComparator(2));
                return list;
            }

            Object obj2 = it.next();
            if (latLngBounds.contains(((Marker) obj2).getPosition())) {
                list.add(obj2);
            }
        }
    }

    /**
     * Edges count as on screen: a point at x == width or y == height returns true. With no screen
     * size this is always true; with no map, always false.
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

        return point2.x >= 0 && point2.x <= width && point2.y >= 0 && point2.y <= height;
    }

    /**
     * Rebuilds dot markers from every list in markerData.tags, skipping keys whose list is null.
     * Old dots go first so a refresh never doubles them.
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

            Marker marker = (Marker) factory.createMarker();
            if (marker != null) {
                list.add(marker);
            }
        }

        // Reapplies the current selection so a selected dot keeps its highlighted icon after the
        // rebuild.
        updateDotIcons(this.selectedItem);
    }

    /**
     * Same rebuild for stopOnlyFeatures, after which the selection is reapplied.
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
        ArrayList markers = overlayManager.stopOnlyFeatures;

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
     * Zoom bands: up to 12 shows only pink overlays; above 12 and below 16 shows aqua, cool-gray
     * and pink; 16 and up adds temp-no-parking and warning markers. Everything is cleared first,
     * so calling this twice gives the same set, not duplicates.
     */
    public final void updateZoomMarkers()
    {
        if (this.googleMap == null) {
            return;
        }

        clearAllMarkers();

        float f = this.googleMap.getCameraPosition().zoom;

        if (f <= 12.0f) {
            this.markerData.addPinkOverlays();
        } else if (f < 16.0f) {
            OverlayManager overlayManager = this.markerData;
            overlayManager.addAquaOverlays();
            overlayManager.addCoolGrayOverlays();
            overlayManager.addPinkOverlays();
        } else {

            OverlayManager overlayManager2 = this.markerData;
            overlayManager2.addAquaOverlays();
            overlayManager2.addCoolGrayOverlays();
            overlayManager2.addPinkOverlays();

            OverlayManager overlayManager3 = this.markerData;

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

    @SuppressLint("MissingPermission")
    public final void requestCurrentLocation() {
        // Permission is not checked here; locationEnabled and a non-null map are the only gates.
        // 100 is the high-accuracy location priority. Cancelling cancellationSource also cancels a
        // pending request.
        if (this.locationEnabled && this.googleMap != null) {
            this.locationClient.getCurrentLocation(100, this.cancellationSource.getToken())
                    .addOnCompleteListener(new TaskCompleteListener(this, 1));
        }
    }

    /**
     * Icons are reset in any case, but selectedItem is cleared only when it holds a MapFeature.
     * Deselecting dots therefore keeps a selected POI or parking zone.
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
     * Clears selectedItem only when it holds a PointOfInterest.
     */
    public final void deselectPois() {
        updatePoiMarkers(null);
        ValueHolder<?> selected = this.selectedItem;

        if (selected != null && selected.value instanceof PointOfInterest) {
            this.selectedItem = null;
        }
    }

    /**
     * Clears selectedItem only when it holds a Place.
     */
    public final void deselectParkingZones() {
        updateHighlightMarkers(null);
        ValueHolder<?> selected = this.selectedItem;

        if (selected != null && selected.value instanceof Place) {
            this.selectedItem = null;
        }
    }

    /**
     * Every tagged dot is first set to the unselected icon. Dots whose position equals the
     * selected feature's exactly (both coordinates compared with ==) then get the selected icon,
     * so several dots at one position all highlight. Untagged markers are untouched, and a null or
     * non-MapFeature item leaves all dots unselected.
     */
    public final void updateDotIcons(ValueHolder<?> item) {
        ArrayList markers = this.dotMarkers;

        for (Marker marker : (ArrayList<Marker>) markers) {
            ValueHolder holder = (ValueHolder) marker.getTag();
            if (holder == null) {

            } else {
                MarkerIconFactory factory = this.markerIcons;
                marker.setIcon(factory.dotsStopAlt(false));

                if (item != null) {
                    Object value = item.value;

                    if (value instanceof MapFeature) {
                        MapFeature selectedDot = (MapFeature) holder.value;
                        MapFeature newSelection = (MapFeature) value;

                        LatLng position = selectedDot.position;
                        if (position.a == newSelection.position.a
                                && position.b == newSelection.position.b) {
                            marker.setIcon(factory.dotsStopAlt(true));
                        }
                    }
                }
            }
        }
    }

    /**
     * Icon by feature type: 1 gives mixStand, 2 gives anniversaryStand, anything else gives
     * dotsStop. Selected and unselected use the same mapping, so only the flag changes.
     */
    public final void updateStopOnlyIcons(ValueHolder<?> item) {
        ArrayList markers = this.stopOnlyMarkers;

        for (Marker next : (ArrayList<Marker>) markers) {
            ValueHolder holder = (ValueHolder) next.b();

            if (holder == null) {

            } else {
                MapFeature feature = (MapFeature) holder.value;
                int index = feature.type;

                MarkerIconFactory factory = this.markerIcons;

                if (index == 1) {
                    next.f(factory.mixStand(false));
                } else if (index == 2) {
                    next.f(factory.anniversaryStand(false));
                } else {
                    next.f(factory.dotsStop(false));
                }

                if (item != null) {
                    Object value = item.value;

                    if (value instanceof MapFeature) {
                        LatLng position = feature.position;
                        LatLng selectedPosition = ((MapFeature) value).position;

                        if (position.a == selectedPosition.a
                                && position.b == selectedPosition.b) {
                            int index2 = feature.type;

                            if (index2 == 1) {
                                next.f(factory.mixStand(true));
                            } else if (index2 == 2) {
                                next.f(factory.anniversaryStand(true));
                            } else {
                                next.f(factory.dotsStop(true));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Below zoom 16 every POI marker is dropped and the map emptied. At 16 and above, a POI in the
     * visible region gets a marker the first time it is seen, keyed by identifier. Markers for
     * POIs that left the region are removed, so the map follows the viewport.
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

                Marker marker = (Marker)markers.get(poi.getIdentifier());

                if (visibleRegion.contains(new LatLng(poi.getLatitude(), poi.getLongitude()))) {
                    MarkerIconFactory factory = markerIcons;

                    if (marker == null) {
                        MarkerType markerType = MarkerType.POI;

                        MarkerFactory factory2 = new MarkerFactory(this.googleMap, factory);
                        factory2.setMarkerType(markerType);
                        factory2.setMarkerData(poi);
                        marker = factory2.createMarker();

                        if (marker != null) {
                            markers.put(poi.getIdentifier(), marker);
                        } else {
                            // A failure is only logged. No key is stored, so the POI is tried
                            // again on the next call.
                            String formatted = "Failed to add marker for poi: " + poi.getIdentifier();

                            Logger.log(formatted);
                        }
                    }

                    if (marker != null) {
                        Object value;
                        if (item != null && (value = item.value) instanceof PointOfInterest) {

                        } else {

                            value = null;
                        }

                        PointOfInterest selected = (PointOfInterest) value;
                        boolean isSelected = false;
                        String iconURL = poi.getSmallIconUrl();

                        // Identifiers match case-insensitively. The selected POI is drawn with the
                        // selected object's large icon URL rather than its own small one.
                        if (selected != null) {

                            if(poi.getIdentifier() != null && poi.getIdentifier().equalsIgnoreCase(selected.getIdentifier())) {
                                iconURL = selected.getLargeIconUrl();
                                isSelected = true;
                            }
                        }

                        float alpha = 1.0f;
                        marker.setAlpha(alpha);

                        ListenerHolder listenerHolder = new ListenerHolder(9, this, marker);


                        // Icon edge in pixels is factor * density / 4. At density 3.0 that is
                        // 160*3/4 = 120 unselected and 256*3/4 = 192 selected; the cast truncates.
                        int defaultFactor = 160;
                        if (isSelected) {
                            defaultFactor = 256;
                        }
                        float density = factory.context.getResources().getDisplayMetrics().density;
                        float densityInverse = 1.0f / 4.0f;

                        int size = (int) (defaultFactor * density * densityInverse);

                        String markerUrl = iconURL;


                        com.bumptech.glide.RequestBuilder request =
                                com.bumptech.glide.Glide.c(factory.context).b(factory.context).l();
                        request.V = markerUrl;
                        request.X = true;

                        // The placeholder is the small or large event drawable, matching the
                        // selected state.
                        int emptyResource = R.drawable.event_poi_placeholder_small;
                        if (isSelected) {
                            emptyResource = R.drawable.event_poi_placeholder_large;
                        }

                        request = (com.bumptech.glide.RequestBuilder) request.e(emptyResource);

                        request.u(new MarkerIconTarget(size, size, listenerHolder, markerUrl));
                    }

                    continue;
                }

                if (marker != null)
                {
                    marker.remove();
                    markers.remove(poi.getIdentifier());
                }
            }

        }
    }

    /**
     * Hidden markers stay in visibleScooterMarkers. State 3 stops onCameraIdle from refreshing
     * them and blocks scooter clicks until selectionState is set back to 0 or 1.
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

        this.selectionState = 3;
    }

    /**
     * Rebuilds scooter markers for the visible region. Existing markers are indexed by scooter id,
     * and a marker is reused and moved when its scooter is still shown. Any left in markerMap
     * after the loop belong to scooters no longer shown and are passed to d().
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

        for (Object scooterMarker : visibleMarkers) {

            Marker marker = (Marker) scooterMarker;
            ValueHolder holder = (ValueHolder) marker.getTag();
            // Untagged markers are not indexed, so they are neither reused nor handled in the
            // final pass.
            if (holder == null) continue;

            markerMap.put(((Scooter) holder.value).getId(), scooterMarker);
        }

        visibleMarkers = this.visibleScooterMarkers;
        visibleMarkers.clear();

        ArrayList scooterList = this.scooters;

        int index2 = 0;
        // Cap on scooter markers. Only category-0 scooters inside the bounds count toward it, and
        // they count whether or not a marker was made. Once 400 are counted, no later scooter in
        // the list gets a marker except the selected one, and only if it is on screen. Scooters of
        // other categories seen before that point use none of the cap. Example: 400 category-0
        // scooters followed by a category-1 one leaves the category-1 one without a marker.
        int maxMarkers = 400;

        for (Object scooter : scooterList) {

            Scooter scooter2 = (Scooter) scooter;
            LatLng center = new LatLng(scooter2.getLatitude(), scooter2.getLongitude());

            if (intuitiveBounds.contains(center)) {

                if (index2 < maxMarkers
                        || selected != null && scooter2.getId().equalsIgnoreCase(selected.getId())
                        && isOnScreen(new LatLng(selected.getLatitude(), selected.getLongitude()))) {
                    Marker finalMarker = null;
                    ValueHolder dataItem = null;
                    LatLng scooterPoint = new LatLng(scooter2.getLatitude(), scooter2.getLongitude());
                    String scooterId = scooter2.getId();

                    if (markerMap.containsKey(scooterId)) {
                        finalMarker = (Marker) markerMap.get(scooterId);

                        if (finalMarker != null) {

                            dataItem = new ValueHolder(scooter2);
                            // Retagging with a fresh holder keeps the marker's data in step with
                            // the latest scooter values.
                            finalMarker.setTag(dataItem);
                            finalMarker.setPosition(scooterPoint);
                        }

                        markerMap.remove(scooterId);
                    } else {
                        MarkerFactory markerFactory = new MarkerFactory(this.googleMap, this.markerIcons);
                        markerFactory.setMarkerType(MarkerType.Scooter);
                        markerFactory.setMarkerData(scooter2);

                        Marker newMarker = markerFactory.createMarker();

                        finalMarker = newMarker;
                    }

                    if (finalMarker != null) {
                        visibleMarkers.add(finalMarker);

                        // While any scooter is selected, every marker is first drawn as a category
                        // dot, and the selected one is re-iconed below. Category 1 with code 401
                        // uses the default dot, as do categories other than 1 and 2.
                        if (selected != null) {
                            int batteries = scooter2.getCategory();

                            if (batteries == 1) {
                                if (scooter2.getCode() == 401) {
                                    finalMarker.setIcon(this.markerIcons.defaultDot());
                                } else {
                                    finalMarker.setIcon(this.markerIcons.categoryOneDot());
                                }
                            } else if (batteries == 2) {

                                finalMarker.setIcon(this.markerIcons.categoryTwoDot());
                            } else {
                                finalMarker.setIcon(this.markerIcons.defaultDot());
                            }

                            finalMarker.setAlpha(0.5f);
                        } else if (zoom >= 16.0f) {

                            finalMarker.setAlpha(0.5f);

                            if (previousSelected != null && previousSelected.getId().equals(scooter2.getId())) {
                                this.markerIcons.applyDeselectedIcon(finalMarker, scooter2.getLevel(), scooter2.getCode(), scooter2.getCategory() == 2);
                            } else {
                                finalMarker.setIcon(this.markerIcons.scooterIcon(scooter2.getLevel(), scooter2.getCode(), false, scooter2.getCategory() == 2));
                            }
                        } else {

                            int batteries2 = scooter2.getCategory();

                            if (batteries2 == 1) {
                                if (scooter2.getCode() == 401) {
                                    finalMarker.setIcon(this.markerIcons.defaultDot());
                                } else {
                                    finalMarker.setIcon(this.markerIcons.categoryOneDot());
                                }
                            } else if (batteries2 == 2) {

                                finalMarker.setIcon(this.markerIcons.categoryTwoDot());
                            } else {
                                finalMarker.setIcon(this.markerIcons.defaultDot());
                            }

                            finalMarker.setAlpha(0.5f);
                        }

                        finalMarker.setVisible(true);
                        // Every shown marker gets 0.8 here. The selected one is raised to 1.0
                        // below, which must come after this line so it is not overwritten.
                        finalMarker.setZIndex(0.8f);

                        if (selected != null) {
                            String selectedScooterId = scooter2.getId();
                            if (selectedScooterId.equalsIgnoreCase(selected.getId())) {
                                finalMarker.setZIndex(1.0f);

                                finalMarker.setAlpha(0.5f);

                                // applySelectedIcon is used only for a fresh selection: nothing
                                // previously selected, state 0 and zoom 16 or more. In every other
                                // case the static selected icon is set directly.
                                if (previousSelected == null && this.selectionState == 0 && zoom >= 16.0f) {

                                    this.markerIcons.applySelectedIcon(finalMarker, selected.getLevel(), scooter2.getCode(), scooter2.getCategory() == 2);
                                } else {

                                    finalMarker.setIcon(this.markerIcons.scooterIcon(selected.getLevel(), scooter2.getCode(), true, scooter2.getCategory() == 2));
                                }
                            }
                        }
                    }
                }

                int batteriesTotal = scooter2.getCategory();
                if (batteriesTotal == 0) {
                    index2++;
                }
            }
        }

        for (Map.Entry element : (Set<Map.Entry>)markerMap.entrySet()) {
            Marker oldMarker = (Marker) element.getValue();
            oldMarker.remove();
        }

        // Stored even when null, so a call with null clears the scooter selection.
        this.selectedScooter = item;

        Marker finalMarker2 = this.selectedMarker;

        if (finalMarker2 != null) {
            finalMarker2.remove();
        }
    }

    /**
     * Markers are rebuilt only when the zoom crosses a band edge. The bands are up to 12, above 12
     * and below 16, and 16 up. Going from 11 to 13 rebuilds; going from 13 to 15 does not.
     * lastZoom starts at 0, so the first idle above 12 always rebuilds.
     */
    @Override
    public final void onCameraIdle() {
        float f = this.googleMap.getCameraPosition().zoom;
        float previousZoom = this.lastZoom;
        if (f != previousZoom && (f <= 12.0f && previousZoom > 12.0f
                || f > 12.0f && f < 16.0f && (previousZoom <= 12.0f || previousZoom >= 16.0f)
                || f >= 16.0f && previousZoom < 16.0f)) {
            if (this.useCompactMode) {
                // In compact mode overlays are only cleared, never re-added.
                clearAllMarkers();
            } else {
                updateZoomMarkers();
            }
        }

        this.lastZoom = f;

        ValueHolder<?> item;

        // POI markers exist only at zoom 16 and up. Zooming out below that with a POI selected
        // therefore posts TaggedValue(15) to cancellationResult and drops the selection.
        if (this.lastZoom < 16.0f && (item = this.selectedItem) != null && item.value instanceof PointOfInterest) {
            RentalViewModel rentalViewModel = this.viewModel;

            TaggedValue taggedValue = new TaggedValue(15);

            Resource success = Resource.success(taggedValue);

            rentalViewModel.cancellationResult.j(success);
            deselectPois();
        } else {
            updatePoiMarkers(this.selectedItem);
        }

        int i = this.selectionState;

        // Scooter markers are refreshed here only in states 0 and 1.
        if (!(i == 0 || i == 1)) {
            return;
        }

        Objects.toString(this.selectedScooter);

        // With no selection, all scooters are redrawn unselected and the state returns to 0.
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

            // The selected scooter stays selected only while its position is inside the visible
            // region and within screenSize. Otherwise the view model is told to clear it, and
            // selectionState is left unchanged.
            if (selected2 != null
                    && bounds.contains(new LatLng(selected2.getLatitude(), selected2.getLongitude())))
            {
                LatLng latLng = new LatLng(selected2.getLatitude(), selected2.getLongitude());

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
     * Always returns true, so every click is consumed, including ignored scooter clicks and
     * untagged markers. The overlay listener is notified first, then local selection and the
     * CameraHelper update follow.
     */
    @Override
    public final boolean onMarkerClick(Marker marker)
    {

        ValueHolder<?> item = (ValueHolder) marker.getTag();
        MapOverlay.OverlayListener overlayListener = this.listener;


        if (overlayListener != null) {
            MapFragment.MarkerListener listener2 = (MapFragment.MarkerListener) overlayListener;

            MapFragment fragment2 = listener2.fragment;

            if (item != null) {

                Object b = item.value;

                if (b instanceof Place) {

                    Place parkingZone = (Place) b;
                    TaggedValue parkingZoneEvent = new TaggedValue(9, parkingZone);
                    fragment2.eventLiveData.setValue(parkingZoneEvent);

                    MapFragment.ScooterOverlay scooterOverlay = fragment2.scooterOverlay;
                    if (scooterOverlay != null) {
                        scooterOverlay.setActive(true);
                    }

                    FirebaseAnalytics firebaseAnalytics = Analytics.firebaseAnalytics;
                    // If Analytics.firebaseAnalytics is unset, the click ends in an exception
                    // after the UI event was already posted.
                    if (firebaseAnalytics == null) {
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

                    // Only type-0 features log a dots click event.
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

        if (item != null) {

            Object b2 = item.value;

            // Selecting a zone, dot or POI first resets the other two kinds, then passes the
            // marker position and 175 to CameraHelper; scooter clicks pass 250.
            if (b2 instanceof Place) {

                updateHighlightMarkers(item);
                deselectDots();
                deselectPois();

                this.selectedItem = item;
                GoogleMap map = this.googleMap;
                CameraHelper camera = new CameraHelper(map);
                LatLng latLng = marker.getPosition();
                if (map != null) {
                    camera.applyUpdate(camera.createUpdate(latLng, 175));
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
                    camera.applyUpdate(camera.createUpdate(latLng, 175));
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
                    camera.applyUpdate(camera.createUpdate(latLng, 175));
                }

                return true;
            } else if (b2 instanceof Scooter) {

                // Scooter clicks are dropped in states 2, 3 and 4 or while isBusy, yet still
                // consumed.
                if (this.selectionState != 2
                        && this.selectionState != 3
                        && this.selectionState != 4
                        && !this.isBusy)
                {

                    Scooter scooter = (Scooter) b2;

                    Object b3 = null;
                    if (scooter.getCategory() == 1) {
                        ValueHolder<?> selectedItem = this.selectedScooter;

                        if (selectedItem != null) {
                            b3 = selectedItem.value;
                        }

                        Scooter current = (Scooter) b3;

                        // notifyScooterSelected fires only for category 1, a code other than 401,
                        // and a scooter that is not already selected (ids compared
                        // case-insensitively).
                        if (current == null
                                || !current.getId().equalsIgnoreCase(scooter.getId()))
                        {
                            if (this.mapFragment != null && scooter.getCode() != 401) {
                                MapFragment fragment3 = this.mapFragment;
                                fragment3.notifyScooterSelected();
                            }
                        }
                    }

                    // updateScooterMarkers runs before selectionState becomes 1, so it still sees
                    // the old state when choosing applySelectedIcon. A first selection therefore
                    // gets that treatment only if the state was 0 beforehand.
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
                        camera.applyUpdate(camera.createUpdate(latLng, 250));
                    }

                    return true;
                } else {

                    return true;
                }
            }
        }
        return true;
    }

    /**
     * Every highlight marker is reset to the unselected icon, 0.5 and markersVisible. The one
     * whose place id matches the item's (case-insensitive) then gets the selected icon and 1.0. A
     * null or non-Place item leaves all unselected.
     */
    public final void updateHighlightMarkers(ValueHolder<?> item) {
        ArrayList markers = this.highlightMarkers;
        Iterator iterator = markers.iterator();

        while (iterator.hasNext()) {
            Object next = iterator.next();
            Marker marker = (Marker) next;

            MarkerIconFactory factory = this.markerIcons;
            marker.setIcon(factory.parkingZone(false));

            marker.setVisible(this.markersVisible);
            marker.setAlpha(0.5f);

            if (marker.getTag() != null && item != null) {

                Object value = item.value;

                if (value instanceof Place) {

                    ValueHolder valueHolder = (ValueHolder) marker.getTag();
                    Place place = (Place) valueHolder.value;
                    Place place2 = (Place) value;

                    if (place.getId().equalsIgnoreCase(place2.getId())) {

                        marker.setIcon(factory.parkingZone(true));
                        marker.setAlpha(1.0f);
                    }
                }
            }
        }
    }

}
