/*
 * Routes updates from many screens through one lifecycle Observer: the int type fixed at
 * construction decides how target and the incoming value are cast and which handler runs. Type 0
 * drives the scooter map. It turns map events into zone overlays, scooter and station markers,
 * route polylines and camera moves, and keeps selection state in the controller's fields from one
 * event to the next. Type 1 checks plate detections from the camera against the on-screen frame
 * and runs a capture countdown. Types 2 to 9 update email, card, coupon, history, mission, profile
 * and referral screens from request results, and any other type sets an attachment count on a
 * messaging input box.
 */
package app.map;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.location.Location;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.WindowManager;
import android.view.animation.PathInterpolator;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.galmetia.goshare.R;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.ui.MainActivity;
import com.galmetia.goshare.ui.base.camerax.GraphicOverlay;
import com.galmetia.goshare.ui.onboarding.email.EmailActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.maps.android.PolyUtil;

import app.dialog2.AlertDialogs;
import app.dialog2.PermissionResultListener;
import app.dialog2.WebViewDialogFragment;
import app.onboarding.editname.ProfileFragment;
import app.result2.Resource;
import app.model.Mission;
import app.model.Place;
import app.model.ReferralInfo;
import app.model.RouteEndpoints;
import app.model.Scooter;
import app.model.ScooterRide;
import app.model.StopArea;
import app.location.LocationFix;
import app.location.MapFeature;
import app.location.ValueHolder;
import app.util.AppUtils;
import app.editor.CreditCardFragment;
import app.editor.ThreeDsWebViewClient;
import app.coupon.CouponFragment;
import app.di.ViewModelScope;
import app.scan.CountdownAnimatorListener;
import app.scan.PreviewAlphaHideListener;
import app.scan.PreviewAlphaResetListener;
import app.scan.ScanBounds;
import app.scan.ScanCornerOverlay;
import app.scan.TakePhotoFragment;
import app.ui.email.EnterEmailFragment;
import app.ui.email.SendNotifyEmailFragment;
import app.mission.MissionFragment;
import app.receipt.adapter.CouponItem;
import app.receipt.adapter.CouponModel;
import api.response.ListResponse;
import api.response.PromotionVeriApiResponse;
import promotion.PromotionVerificationFragment;
import referral.EmailViewModel;
import payment.card.BindingResult;
import payment.card.ErrorCode;
import trip.history.HistoryDetailFragment;
import network.ApiResponse;
import logging.Logger2;
import androidx.core.content.ContextCompat;
import app.panel.MapEvent;
import app.invoice.data.InvoiceForm;
import sorting.SortComparator;
import camera.MapCameraUpdate;
import dynamic.ObjectWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import zendesk.classic.messaging.ui.InputBox;

/**
 * One raw Observer serves many owners, and every handler casts both target and value, so pairing a
 * type with the wrong target or value class fails with a ClassCastException on the first update.
 */
public final class UiEventObserver implements Observer {
    /**
     * The object the handler acts on; its class must match type, for example ScooterMapController
     * for 0 and TakePhotoFragment for 1.
     */
    public final Object target;
    /**
     * Selects the handler in onChanged: 0 to 9 each pick a screen, and any other value falls
     * through to updateAttachmentCount.
     */
    public final int type;

    /**
     * Both fields are final, so an instance stays bound to one owner and one handler for its whole
     * life.
     */
    public UiEventObserver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Reached only for types outside 0 to 9; value must be an Integer and target the messaging
     * input box.
     */
    private final void updateAttachmentCount(Object value) {
        ((InputBox) this.target).setAttachmentsCount((Integer) value);
    }

    // Dispatches the observed value to the handler chosen by type.
    @Override
    public final void onChanged(Object value) {
        int i = this.type;
        // Constant 1, used below as the email step to advance to and as the promotion type that
        // only reloads the coupon list.
        int i2 = 1;
        switch (i) {
            case 0: {
                // Map events arrive as a Resource whose data is an InvoiceForm; its owner field
                // holds the MapEvent, and the enum ordinal picks the branch, so reordering
                // MapEvent constants changes which branch runs.
                ScooterMapController controller = (ScooterMapController) this.target;
                Resource event = (Resource) value;
                controller.getClass();
                // Null events and events without data are logged and dropped before any map state
                // is touched.
                if (event == null || event.data == null) {
                    Logger2.debug("getMapEvent without event data: " + event);
                    return;
                }
                InvoiceForm eventData = (InvoiceForm) event.data;
                MapEvent mapEvent = eventData.owner;
                Objects.toString(mapEvent);
                int ordinal = mapEvent.ordinal();
                // Local aliases to controller state shared by several branches: the visible
                // scooter markers, the icon factory and the overlay data store.
                ArrayList visibleScooterMarkers = controller.visibleScooterMarkers;
                MarkerIconFactory markerIconFactory = controller.markerIcons;
                OverlayManager overlayManager = controller.markerData;
                switch (ordinal) {
                    case 0: {
                        // Rebuilds the zone data only and draws nothing; the later display events
                        // 1 to 4 read these collections.
                        List<StopArea> list = eventData.options;
                        // All seven collections are cleared first, so each zone event replaces the
                        // previous set instead of adding to it.
                        overlayManager.aquaData.clear();
                        overlayManager.pinkData.clear();
                        overlayManager.coolGrayData.clear();
                        overlayManager.greyPolygons.clear();
                        overlayManager.tags.clear();
                        overlayManager.navyPolygons.clear();
                        overlayManager.vipPolygons.clear();
                        for (StopArea stopArea : list) {
                            ArrayList points = new ArrayList();
                            // Coordinates arrive as [longitude, latitude]
                            for (List latLngPoint : stopArea.getPoints()) {
                                points.add(
                                        new LatLng(((Double) latLngPoint.get(1)).doubleValue(), ((Double) latLngPoint.get(0)).doubleValue())
                                );
                            }
                            // Holes are optional; a missing hole list still yields an empty,
                            // non-null list for each MapFeature.
                            List<List<LatLng>> holes = new ArrayList();
                            if (stopArea.getHoles() != null) {
                                for (List<List<Double>> polygonRing : stopArea.getHoles()) {
                                    ArrayList currentRing = new ArrayList();
                                    for (List<Double> holePoint : polygonRing) {
                                        currentRing.add(new LatLng(((Double) holePoint.get(1)).doubleValue(), ((Double) holePoint.get(0)).doubleValue()));
                                    }
                                    holes.add(currentRing);
                                }
                            }
                            // The area type picks the target collection: 0 aqua, 1 split by
                            // subtype, 2 pink, 3 cool gray and 5 VIP, while type 4 and any other
                            // value are ignored.
                            switch (stopArea.getAreaType()) {
                                case 0:
                                    overlayManager.aquaData.add(new MapFeature(points, holes));
                                    break;
                                case 1:
                                    if (stopArea.getSubType() == 0) {
                                        // Subtype 0 keeps only the outer ring and drops its holes.
                                        overlayManager.greyPolygons.add(points);
                                    } else if (stopArea.getSubType() == 1) {
                                        // Subtype 1 areas are grouped under their group id, so
                                        // several areas sharing an id are drawn and masked
                                        // together by the tag-focus event.
                                        List features = (List) overlayManager.tags.get(stopArea.getGroupId());
                                        if (features == null) features = new ArrayList();
                                        LatLng labelPosition = stopArea.getLabelPosition() != null ? new LatLng(((Double) stopArea.getLabelPosition().get(1)).doubleValue(), ((Double) stopArea.getLabelPosition().get(0)).doubleValue()) : null;
                                        String name = stopArea.getName();
                                        String description = stopArea.getDescription();
                                        int style = stopArea.getStyle();
                                        String code = stopArea.getCode();
                                        int level = stopArea.getLevel();
                                        String note = stopArea.getNote();
                                        features.add(new MapFeature(points, holes, labelPosition, name, description, style, code, level, note));
                                        overlayManager.tags.put(stopArea.getGroupId(), features);
                                    } else if (stopArea.getSubType() == 2) {
                                        // Subtype 2 goes to the navy list drawn by event 4; any
                                        // other subtype is ignored.
                                        overlayManager.navyPolygons.add(points);
                                    }
                                    break;
                                case 2:
                                    // Pink and cool-gray areas keep a centre point, swapped from
                                    // longitude-latitude order like the ring points, or null when
                                    // none is given.
                                    LatLng pinkCenter = stopArea.getCenter() != null ? new LatLng(((Double) stopArea.getCenter().get(1)).doubleValue(), ((Double) stopArea.getCenter().get(0)).doubleValue()) : null;
                                    overlayManager.pinkData.add(new MapFeature(points, holes, pinkCenter));
                                    break;
                                case 3:
                                    LatLng coolGrayCenter = stopArea.getCenter() != null ? new LatLng(((Double) stopArea.getCenter().get(1)).doubleValue(), ((Double) stopArea.getCenter().get(0)).doubleValue()) : null;
                                    overlayManager.coolGrayData.add(new MapFeature(points, holes, coolGrayCenter));
                                    break;
                                case 5:
                                    LatLng vipPosition = stopArea.getLabelPosition() != null ? new LatLng(((Double) stopArea.getLabelPosition().get(1)).doubleValue(), ((Double) stopArea.getLabelPosition().get(0)).doubleValue()) : null;
                                    String vipName = stopArea.getName();
                                    String vipDescription = stopArea.getDescription();
                                    int vipStyle = stopArea.getStyle();
                                    String vipCode = stopArea.getCode();
                                    int vipLevel = stopArea.getLevel();
                                    String vipNote = stopArea.getNote();
                                    // VIP entries keep only label data; the area's points and
                                    // holes are not passed on.
                                    overlayManager.vipPolygons.add(new MapFeature(vipPosition, vipName, vipDescription, vipStyle, vipCode, vipLevel, vipNote));
                                    break;
                            }
                        }
                        return;
                    }
                    case 1: {
                        // Full-zone view. It redraws only when compact mode was on, so a repeated
                        // event just resets the flags. Grey areas are drawn in aqua and every
                        // tagged feature in bold yellow, and the union of both rings becomes the
                        // mask.
                        if (controller.useCompactMode) {
                            overlayManager.clearGreyOverlays();
                            overlayManager.clearAquaOverlays();
                            overlayManager.clearCoolGrayOverlays();
                            overlayManager.clearPinkOverlays();
                            ArrayList maskPolygons = new ArrayList();
                            ArrayList greyPolygons = overlayManager.greyPolygons;
                            Iterator greyIterator = greyPolygons.iterator();
                            while (greyIterator.hasNext()) {
                                Polygon polygon = overlayManager.addPolygon(
                                        (List<LatLng>) greyIterator.next(), null, android.R.color.transparent, R.color.aqua, 0.0f
                                );
                                // addPolygon can return null, and only polygons actually drawn are
                                // kept in the cache.
                                if (polygon != null) overlayManager.aquaOverlayCache.add(polygon);
                            }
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
                            // The mask gets all grey rings first, then tagged rings group by group
                            // in HashMap key order, which is unspecified.
                            overlayManager.setMask(maskPolygons);
                            // After redrawing, the selection flag is cleared and the POI, dot and
                            // stop-only markers are refreshed so they match the new mask.
                            controller.selectionStateDirty = false;
                            controller.deselectPois();
                            controller.refreshDots();
                            controller.refreshStopOnlyMarkers();
                        }
                        // The flags are set whether or not a redraw happened; events 2 and 3
                        // redraw only while scootersEnabled is true, and this leaves it true.
                        controller.useCompactMode = false;
                        controller.scootersEnabled = true;
                        return;
                    }
                    case 2: {
                        // Grey-only view: only the grey areas are drawn and used as the mask, and
                        // their polygons go into cachedOverlays instead of aquaOverlayCache as in
                        // event 1.
                        if (controller.scootersEnabled) {
                            overlayManager.clearGreyOverlays();
                            overlayManager.clearAquaOverlays();
                            overlayManager.clearCoolGrayOverlays();
                            overlayManager.clearPinkOverlays();
                            ArrayList greyPolygons = overlayManager.greyPolygons;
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
                        // Compact mode goes on and scooters off, so a second event 2 or 3 in a row
                        // skips its redraw until event 1 or 4 sets scootersEnabled again.
                        controller.useCompactMode = true;
                        controller.scootersEnabled = false;
                        return;
                    }
                    case 3: {
                        if (controller.scootersEnabled) {
                            // The event label names a tag group; only that group's features are
                            // drawn in bold yellow and masked.
                            String str = eventData.label;
                            overlayManager.clearGreyOverlays();
                            overlayManager.clearAquaOverlays();
                            overlayManager.clearCoolGrayOverlays();
                            overlayManager.clearPinkOverlays();
                            List<MapFeature> taggedFeatures = (List) overlayManager.tags.get(str);
                            // For a label with no group the overlays are still cleared and the
                            // flags and marker refreshes still run, but setMask is not called.
                            if (taggedFeatures != null) {
                                ArrayList featurePoints = new ArrayList();
                                for (MapFeature feature : taggedFeatures) {
                                    Polygon yellowPolygon = overlayManager.addPolygon(feature.points, null, android.R.color.transparent, R.color.bold_yellow, 0.0f);
                                    if (yellowPolygon != null) overlayManager.yellowOverlays.add(yellowPolygon);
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
                        // The navy view runs without a flag check: navy areas are drawn, kept in
                        // pinkOverlays and used as the mask.
                        overlayManager.clearGreyOverlays();
                        overlayManager.clearAquaOverlays();
                        overlayManager.clearCoolGrayOverlays();
                        overlayManager.clearPinkOverlays();
                        ArrayList navyPolygons = overlayManager.navyPolygons;
                        Iterator navyIterator = navyPolygons.iterator();
                        while (navyIterator.hasNext()) {
                            Polygon polygon = overlayManager.addPolygon((List<LatLng>) navyIterator.next(), null, android.R.color.transparent, R.color.navy, 0.0f);
                            if (polygon != null) overlayManager.pinkOverlays.add(polygon);
                        }
                        overlayManager.setMask(navyPolygons);
                        // Unlike events 1 to 3, this sets selectionStateDirty and removes the dot
                        // and stop-only markers from the map and empties both lists instead of
                        // refreshing them.
                        controller.selectionStateDirty = true;
                        controller.resetMarkers();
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
                        // Both flags end true, so the next event 1, 2 or 3 redraws.
                        controller.useCompactMode = true;
                        controller.scootersEnabled = true;
                        return;
                    }
                    case 5: {
                        // Replaces the scooter list; a null list leaves it empty and changes
                        // neither markers nor selection state.
                        List options = eventData.options;
                        ArrayList scooters = controller.scooters;
                        scooters.clear();
                        Objects.toString(controller.selectedScooter);
                        if (options != null) {
                            scooters.addAll(options);
                            // Shuffling before the sort randomises the order among scooters the
                            // comparator ranks equal, because Collections.sort is stable.
                            Collections.shuffle(scooters);
                            Collections.sort(scooters, new SortComparator(1));
                            int selectionState = controller.selectionState;
                            // States 2 and 4, set by the destination and ride events, drop the
                            // selection, so a refreshed list ends in state 0 with nothing selected
                            // or in state 1 with the kept scooter reapplied.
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
                        // Ride event: type 1 means an active ride; any other type clears the
                        // marker selection and sets state 0.
                        int rideStateType = eventData.type;
                        ScooterRide rideState = controller.viewModel.currentRide;
                        boolean isActive = rideStateType == 1;
                        int rideCode = rideState.status;
                        if (!isActive) {
                            controller.updateScooterMarkers(null);
                            controller.selectionState = 0;
                            return;
                        }
                        // When nothing is selected, a scooter is built from the current ride so
                        // the ride still gets a marker.
                        if (controller.selectedScooter == null) {
                            Scooter rideScooter = new Scooter(rideState);
                            controller.selectedScooter = new ValueHolder(rideScooter);
                        }
                        Scooter scooter = (Scooter) controller.selectedScooter.value;
                        int size = visibleScooterMarkers.size();
                        // Other scooter markers are hidden, then the visible list is searched for
                        // a marker whose tagged scooter id matches, ignoring case; if several
                        // match, the last one wins.
                        controller.hideScooterMarkers();
                        Marker foundMarker = null;
                        for (Marker visibleMarker : (ArrayList<Marker>) visibleScooterMarkers) {
                            ValueHolder tagHolder = (ValueHolder) visibleMarker.getTag();
                            if (tagHolder == null || !((Scooter) tagHolder.value).getId().equalsIgnoreCase(scooter.getId()))
                                continue;
                            foundMarker = visibleMarker;
                        }
                        // With no match a scooter marker is created. Model 1 gets the disabled
                        // icon for status 401 and the available icon otherwise, model 2 gets the
                        // special icon, and any other model the disabled icon. The new marker
                        // joins the visible list.
                        if (foundMarker == null) {
                            MarkerFactory factory = new MarkerFactory(controller.googleMap, markerIconFactory);
                            factory.setMarkerType(MarkerType.Scooter);
                            factory.data = scooter;
                            foundMarker = factory.createMarker();
                            if (foundMarker != null) {
                                if (scooter.getModelType() == 1) {
                                    if (scooter.getStatusCode() == 401) {
                                        foundMarker.setIcon(markerIconFactory.getDisabledIcon());
                                    } else {
                                        foundMarker.setIcon(markerIconFactory.getAvailableIcon());
                                    }
                                } else if (scooter.getModelType() == 2) {
                                    foundMarker.setIcon(markerIconFactory.getSpecialIcon());
                                } else {
                                    foundMarker.setIcon(markerIconFactory.getDisabledIcon());
                                }
                                visibleScooterMarkers.add(foundMarker);
                            }
                        }
                        // Ride status 3 or 5 shows the marker highlighted at half opacity; any
                        // other status uses the normal icon and clears the highlight.
                        int stateCode = controller.viewModel.currentRide.status;
                        boolean isPlateInput = stateCode == 3;
                        boolean isPlateVerify = stateCode == 5;
                        if (foundMarker != null && (isPlateInput || isPlateVerify)) {
                            foundMarker.setHighlighted(true);
                            foundMarker.setAlpha(0.5f);
                            markerIconFactory.applyHighlightedIcon(foundMarker, scooter.getLevel(), scooter.getStatusCode(), scooter.getModelType() == 2);
                        } else if (foundMarker != null) {
                            markerIconFactory.applyNormalIcon(foundMarker, scooter.getLevel(), scooter.getStatusCode(), scooter.getModelType() == 2);
                            foundMarker.setHighlighted(false);
                        }
                        // State 4 makes the next scooter-list event drop the selection.
                        controller.selectionState = 4;
                        return;
                    }
                    case 7: {
                        // Destination event: it needs a map, and every scooter marker is hidden,
                        // removed from the map and the list emptied before the destination marker
                        // is made.
                        ValueHolder destinationHolder = eventData.callback;
                        if (controller.googleMap == null) return;
                        controller.hideScooterMarkers();
                        Iterator markerIterator = visibleScooterMarkers.iterator();
                        while (markerIterator.hasNext()) {
                            ((Marker) markerIterator.next()).remove();
                        }
                        visibleScooterMarkers.clear();
                        Object destination = destinationHolder.value;
                        // Only a Scooter destination creates a marker and sets defaultMarkerColor,
                        // which the route event later uses as the polyline colour; other values
                        // leave both as they were.
                        if (destination instanceof Scooter) {
                            Scooter destinationScooter = (Scooter) destination;
                            MarkerFactory factory = new MarkerFactory(controller.googleMap, markerIconFactory);
                            factory.setMarkerType(MarkerType.NavigationDestination);
                            factory.setData(destinationScooter);
                            controller.selectedMarker = factory.createMarker();
                            // Only model 1 with a status other than 401 gets cool gray; every
                            // other combination gets medium gray.
                            if (destinationScooter.getModelType() == 1) {
                                if (destinationScooter.getStatusCode() == 401) {
                                    controller.defaultMarkerColor = R.color.default_medium_gray;
                                } else {
                                    controller.defaultMarkerColor = R.color.cool_gray;
                                }
                            } else if (destinationScooter.getModelType() == 2) {
                                controller.defaultMarkerColor = R.color.default_medium_gray;
                            } else {
                                controller.defaultMarkerColor = R.color.default_medium_gray;
                            }
                        }
                        // State 2 is set even when the destination is not a scooter.
                        controller.selectionState = 2;
                        return;
                    }
                    // Selects the scooter held by the event's callback holder and sets state 1.
                    case 8:
                        controller.updateScooterMarkers(eventData.callback);
                        controller.selectionState = 1;
                        return;
                    // Clears the marker selection and sets state 0.
                    case 9:
                        controller.updateScooterMarkers(null);
                        controller.selectionState = 0;
                        return;
                    case 10: {
                        // Clears the route: removes the polyline kept in clusterManager, the
                        // direction-info marker and the destination marker, though the
                        // selectedMarker field keeps its reference.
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
                        // Route event: the old polyline and info marker are removed first so at
                        // most one route is on the map, and null endpoints leave it cleared.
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

                        // PolyUtil.decode turns the encoded path into a mutable list of points,
                        // which is then extended at both ends.
                        List pointsToTrace = PolyUtil.decode(routeEndpoints.encodedPath);

                        // The last known location is inserted at index 0 and the destination
                        // marker's position appended, so the line runs from the user to the marker
                        // even when the encoded path starts or ends elsewhere.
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
                        // The colour comes from defaultMarkerColor, set by the destination event,
                        // and the width is 15 screen pixels.
                        polylineOptions.color(context.getResources().getColor(controller.defaultMarkerColor, null));
                        polylineOptions.width(15.0f);
                        GoogleMap routeMap = controller.googleMap;
                        Polyline polyline = routeMap.addPolyline(polylineOptions);
                        // The route polyline is stored in clusterManager, which events 10 and 11
                        // remove.
                        controller.clusterManager = polyline;

                        // A direction-info marker with the route summary is placed at the last
                        // location and kept as userLocationMarker.
                        if (controller.lastLocation != null) {
                            NaviDirectionInfo direction = new NaviDirectionInfo(controller.lastLocation, routeEndpoints.summary);
                            MarkerFactory factory = new MarkerFactory(controller.googleMap, markerIconFactory);
                            factory.setMarkerType(MarkerType.NaviDirectionInfo);
                            factory.data = direction;
                            controller.userLocationMarker = factory.createMarker();
                        }
                        // The bounds cover the user, the destination marker and the route's start
                        // and end; start and end are always added, so build always has points.
                        LatLngBounds.Builder updateBounds = new LatLngBounds.Builder();
                        if (controller.lastLocation != null) {
                            updateBounds.include(new LatLng(controller.lastLocation.getLatitude(), controller.lastLocation.getLongitude()));
                        }
                        if (controller.selectedMarker != null) {
                            updateBounds.include(new LatLng(controller.selectedMarker.getPosition().latitude, controller.selectedMarker.getPosition().longitude));
                        }
                        updateBounds.include(new LatLng(routeEndpoints.startPoint.latitude, routeEndpoints.startPoint.longitude));
                        updateBounds.include(new LatLng(routeEndpoints.endPoint.latitude, routeEndpoints.endPoint.longitude));

                        LatLngBounds bounds = updateBounds.build();
                        WindowManager windowManager = (WindowManager) context.getSystemService("window");
                        // Padding is a third of the screen width, for example 360 pixels on a
                        // 1080-pixel-wide screen, left between the bounds and the map edges.
                        int padding = AppUtils.getScreenWidth(windowManager) / 3;

                        GoogleMap map = controller.googleMap;
                        if (map == null) return;
                        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
                        MapCameraUpdate cameraUpdate;
                        try {
                            // A second camera move follows the bounds fit, using an update from
                            // the shared camera factory; a RemoteException from the factory is
                            // rethrown unchecked as RuntimeRemoteException.
                            ObjectWrapper updateWrapper = ViewModelScope.cameraFactory().newDefaultUpdate();
                            cameraUpdate = new MapCameraUpdate(updateWrapper);
                        } catch (RemoteException e) {
                            throw new RuntimeRemoteException(e);
                        }
                        map.moveCamera(cameraUpdate);
                        return;
                    }
                    case 12: {
                        // Centre-on-location event: it needs both a map and a fix, and a fix
                        // without a location does nothing.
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
                            // The point returned by the helper, not the raw fix, becomes the
                            // target, animated over 300 ms; a fix type of 15 animates at zoom 15
                            // and 0 at zoom 18.
                            LatLng latLng = helper.zoomToAndRestore(point2, zoom);
                            if (map2 == null) {
                                return;
                            }
                            map2.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom), 300, new CameraAnimationCallback());
                        }
                        return;
                    }
                    case 13: {
                        // Station event: old station markers are removed and the list cleared
                        // before new ones are made, so markers never pile up across events.
                        List<Place> list = eventData.options;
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
                                // New markers follow the controller's markersVisible flag, and any
                                // marker the factory returns as null is skipped.
                                factory.setVisible(controller.markersVisible);
                                Marker marker = factory.createMarker();
                                if (marker != null) {
                                    highlightMarkers.add(marker);
                                }
                            }
                            // Highlight styling is reapplied for the current selection after the
                            // rebuild; with a null list the old markers are still cleared but this
                            // step is skipped.
                            controller.updateHighlightMarkers(controller.selectedItem);
                        }
                        return;
                    }
                    case 14: {
                        List list = eventData.options;
                        // POI event: stores the items and redraws POI markers for the current
                        // selection; a null list leaves the items empty with no redraw.
                        ArrayList poiItems = controller.poiItems;
                        poiItems.clear();
                        if (list != null) {
                            poiItems.addAll(list);
                            controller.updatePoiMarkers(controller.selectedItem);
                        }
                        return;
                    }
                    default:
                        return;
                }
            }
            case 1: {
                // Plate scan: the value holds the boxes detected in one camera frame, and an empty
                // list leaves cameraState 0, which shows the default hint and stops any countdown.
                TakePhotoFragment photoFragment = (TakePhotoFragment) this.target;
                List<ScanBounds> value2 = (List) value;
                int defaultCode = TakePhotoFragment.DEFAULT_CODE;
                photoFragment.getClass();
                int cameraState = 0;
                if (value2.size() > 0) {
                    ScanCornerOverlay cornerOverlay = new ScanCornerOverlay(photoFragment.requireContext(), photoFragment.binding.graphicOverlay);
                    // The frame's top and bottom are shifted by the graphic overlay's top so the
                    // frame is in the overlay's coordinate space, the same space scaleRect maps
                    // detections into.
                    int left = photoFragment.binding.plateFrame.getLeft();
                    int top = photoFragment.binding.plateFrame.getTop() - photoFragment.binding.graphicOverlay.getTop();
                    int right = photoFragment.binding.plateFrame.getRight();
                    int bottom = photoFragment.binding.plateFrame.getBottom() - photoFragment.binding.graphicOverlay.getTop();
                    Rect previewBounds = new Rect(left, top, right, bottom);
                    ScanBounds selectedRect = value2.get(0);

                    // With two detections, keep the one closer to the frame centre
                    if (value2.size() > 1) {
                        // Distances are Euclidean between centres after scaling. With the frame
                        // centre at (400, 300) and box centres at (400, 350) and (500, 300), they
                        // are 50 and 100, so the first box is kept. Ties keep the first, and only
                        // two boxes are compared.
                        Rect rect = cornerOverlay.scaleRect(value2.get(0).rect);
                        Rect rect2 = cornerOverlay.scaleRect(value2.get(1).rect);
                        double rect1Dioffspan = Math.sqrt(Math.pow(Math.abs(previewBounds.centerX() - rect.centerX()), 2.0) + Math.pow(Math.abs(previewBounds.centerY() - rect.centerY()), 2.0));
                        double rect2Dioffspan = Math.sqrt(Math.pow(Math.abs(previewBounds.centerX() - rect2.centerX()), 2.0) + Math.pow(Math.abs(previewBounds.centerY() - rect2.centerY()), 2.0));
                        if (rect2Dioffspan < rect1Dioffspan) {
                            selectedRect = value2.get(1);
                        }
                    }

                    cornerOverlay.bounds = selectedRect;
                    RectF rectF = new RectF(selectedRect.rect);
                    Matrix matrix = new Matrix();
                    // The chosen box grows around its own centre by 10% in width and 50% in
                    // height, so 100 by 40 pixels becomes 110 by 60, before it is checked against
                    // the frame.
                    matrix.setScale(1.1f, 1.5f, rectF.centerX(), rectF.centerY());
                    matrix.mapRect(rectF);
                    Rect modifiedBounds = new Rect();
                    rectF.round(modifiedBounds);
                    Rect scaledForOverlay = cornerOverlay.scaleRect(modifiedBounds);

                    // The checks run in order: outside the frame gives 1, wider than three
                    // quarters of the frame gives 4, narrower than a quarter gives 3, otherwise 2.
                    // With an 800-pixel frame, a 650-pixel box gives 4 and a 150-pixel box gives
                    // 3. Only state 2 paints aqua active corners; the rest use opaque white (-1)
                    // and idle corners.
                    if (!previewBounds.contains(scaledForOverlay)) {
                        cornerOverlay.strokePaint.setColor(-1);
                        cornerOverlay.corner = cornerOverlay.idleCorner;
                        cameraState = 1;
                    } else if (scaledForOverlay.width() > previewBounds.width() * 3 / 4) {
                        cornerOverlay.strokePaint.setColor(-1);
                        cornerOverlay.corner = cornerOverlay.idleCorner;
                        cameraState = 4;
                    } else if (scaledForOverlay.width() < previewBounds.width() / 4) {
                        cornerOverlay.strokePaint.setColor(-1);
                        cornerOverlay.corner = cornerOverlay.idleCorner;
                        cameraState = 3;
                    } else {
                        int color = ContextCompat.getColor(photoFragment.requireContext(), R.color.aqua);
                        cornerOverlay.strokePaint.setColor(color);
                        cornerOverlay.corner = cornerOverlay.activeCorner;
                        cameraState = 2;
                    }

                    // In state 2 the last accepted box is kept while it still contains the new raw
                    // box, so small jitter does not move the outline; other states drop it so the
                    // next good frame starts fresh.
                    if (cameraState == 2) {
                        if (photoFragment.previewBounds == null || !photoFragment.previewBounds.contains(selectedRect.rect)) {
                            photoFragment.previewBounds = modifiedBounds;
                        }
                        cornerOverlay.bounds.rect = photoFragment.previewBounds;
                    } else {
                        cornerOverlay.bounds.rect = modifiedBounds;
                        photoFragment.previewBounds = null;
                    }

                    // The corner graphic is added under the overlay's lock, which guards its
                    // graphics list.
                    GraphicOverlay overlay = photoFragment.binding.graphicOverlay;
                    synchronized (overlay.lock) {
                        overlay.graphics.add(cornerOverlay);
                    }
                }

                // Each state sets its hint; state 2 keeps the current text, and 0 or any other
                // value shows the default hint.
                switch (cameraState) {
                    case 1:
                        photoFragment.binding.hintText.setText(photoFragment.getString(R.string.return_scooter_hint_plate_ensure_below));
                        break;
                    case 2:
                        break;
                    case 3:
                        photoFragment.binding.hintText.setText(photoFragment.getString(R.string.return_scooter_hint_plate_move_closer));
                        break;
                    case 4:
                        photoFragment.binding.hintText.setText(photoFragment.getString(R.string.return_scooter_hint_plate_farther_away));
                        break;
                    default:
                        photoFragment.binding.hintText.setText(photoFragment.getString(R.string.return_scooter_hint_plate_ensure_front_and_below));
                }

                if (cameraState == 2) {
                    // The countdown starts only on the first accepted frame, while captureState is
                    // 0; the increment stops later accepted frames from restarting it.
                    if (photoFragment.captureState == 0) {
                        photoFragment.shutterAnimator = ObjectAnimator.ofFloat(photoFragment.binding.flashView, "alpha", new float[]{0.0f, 1.0f, 0.0f, 1.0f});
                        photoFragment.shutterAnimator.setDuration(500L);
                        photoFragment.shutterAnimator.addListener(new PreviewAlphaResetListener(photoFragment));
                        photoFragment.shutterAnimator.start();

                        photoFragment.fadeOutAnimator = ObjectAnimator.ofFloat(photoFragment.binding.hintText, "alpha", new float[]{1.0f, 0.0f});
                        photoFragment.fadeOutAnimator.setDuration(100L);
                        photoFragment.fadeOutAnimator.addListener(new PreviewAlphaHideListener(photoFragment));
                        photoFragment.fadeOutAnimator.start();

                        // The countdown text fades in and out once per second, and repeatCount 2
                        // gives three cycles, 3000 ms, after a 250 ms start delay.
                        photoFragment.countdownAnimator = ObjectAnimator.ofFloat(photoFragment.binding.countdownText, "alpha", new float[]{0.0f, 1.0f, 0.0f});
                        photoFragment.countdownAnimator.setDuration(1000L);
                        photoFragment.countdownAnimator.setRepeatCount(2);
                        // The path holds the fraction at 0.5 from 20% to 60% of each cycle, and
                        // with keyframes 0, 1, 0 that keeps the text fully opaque for that
                        // stretch.
                        Path path = new Path();
                        path.moveTo(0.0f, 0.0f);
                        path.quadTo(0.15f, 0.45f, 0.2f, 0.5f);
                        path.lineTo(0.6f, 0.5f);
                        path.quadTo(0.9f, 0.9f, 1.0f, 1.0f);
                        photoFragment.countdownAnimator.setInterpolator(new PathInterpolator(path));
                        photoFragment.countdownAnimator.addListener(new CountdownAnimatorListener(photoFragment));
                        photoFragment.countdownAnimator.setStartDelay(250L);
                        photoFragment.countdownAnimator.start();

                        // Message 0 arrives after 3250 ms, the 250 ms delay plus three 1000 ms
                        // cycles, so the handler gets it as the countdown ends.
                        photoFragment.handler.sendEmptyMessageDelayed(0, 3250L);
                        photoFragment.captureState++;
                    }
                } else {
                    // Losing a good frame resets the capture: captureState returns to 0, the flash
                    // is hidden, the hint shown, the countdown cancelled and every pending handler
                    // message removed, including the delayed message 0.
                    photoFragment.captureState = 0;
                    photoFragment.binding.flashView.setAlpha(0.0f);
                    photoFragment.binding.hintText.setAlpha(1.0f);

                    Animator animator = photoFragment.countdownAnimator;
                    if (animator != null) {
                        animator.cancel();
                    }
                    photoFragment.handler.removeCallbacksAndMessages(null);
                }

                photoFragment.cameraState = cameraState;
                return;
            }
            case 2: {
                // Email submit result: while loading, the button shows progress, the input is
                // disabled and the error hidden; a finished result re-enables the input.
                EnterEmailFragment emailFragment = (EnterEmailFragment) this.target;
                Resource resource = (Resource) value;
                int defaultValue = EnterEmailFragment.defaultValue;
                emailFragment.getClass();
                if (resource.isNotLoading()) {
                    emailFragment.buttonAnimator.setLoading(false);
                    emailFragment.binding.emailInput.setEnabled(true);
                    if (resource.hasData()) {
                        if (emailFragment.listener != null) {
                            // Mask the local part of the address, keeping its first and last characters
                            String obscuredEmail = emailFragment.binding.emailInput.getText().toString();
                            StringBuilder stringBuilder = new StringBuilder(obscuredEmail);
                            for (int index = 1; index < obscuredEmail.indexOf(64) - 1; index++) {
                                stringBuilder.setCharAt(index, '*');
                            }
                            String obscuredEmailString = stringBuilder.toString();
                            EmailActivity emailFillActivity = (EmailActivity) emailFragment.listener;
                            // The activity moves to step 1 with the masked address; entry source
                            // 100 routes by state and any other source opens the next screen,
                            // while a null listener advances nothing.
                            emailFillActivity.viewModel.setStep(i2);
                            emailFillActivity.viewModel.setMaskedEmail(obscuredEmailString);
                            if (emailFillActivity.viewModel.getEntrySource() == 100) {
                                emailFillActivity.routeByState(null);
                            } else {
                                emailFillActivity.launchNextScreen();
                            }
                        }
                    } else {
                        String emailErrorMessage;
                        // Without a connection, the network message is shown with a dialog and the
                        // status-code mapping below is skipped.
                        if (!AppUtils.hasInternetConnection(emailFragment.getContext())) {
                            String networkIssue = emailFragment.getString(R.string.error_dialog_title_network_issue);
                            emailFragment.binding.errorText.setText(networkIssue);
                            AlertDialogs.showNetworkErrorDialog(emailFragment.getContext());
                        } else {
                            int responseCode = resource.errorCode;
                            switch (responseCode) {
                                // For 400 the message holds a short code: E08 gets its own
                                // caption, while E02, E11 and any other code get the valid-email
                                // caption.
                                case 400: {
                                    String errorMessage = resource.message;
                                    emailErrorMessage = errorMessage.equalsIgnoreCase("E02") ? emailFragment.getString(R.string.error_caption_enter_valid_email) : (errorMessage.equalsIgnoreCase("E08") ? emailFragment.getString(R.string.error_caption_enter_exited_email) : (errorMessage.equalsIgnoreCase("E11") ? emailFragment.getString(R.string.error_caption_enter_valid_email) : emailFragment.getString(R.string.error_caption_enter_valid_email)));
                                    break;
                                }
                                case 429: {
                                    emailErrorMessage = emailFragment.getString(R.string.error_caption_too_many_request);
                                    break;
                                }
                                // A 403 clears stored user data, starts phone verification and
                                // leaves the error text empty.
                                case 403: {
                                    emailErrorMessage = "";
                                    PreferenceHelper preferenceHelper = emailFragment.preferenceHelper;
                                    AppUtils.clearUserData(emailFragment.settings, preferenceHelper);
                                    emailFragment.startActivity(AppUtils.createPhoneVerificationIntent(emailFragment.getContext()));
                                    break;
                                }
                                default: {
                                    emailErrorMessage = emailFragment.getString(R.string.error_dialog_body_try_again_later);
                                    break;
                                }
                            }
                            emailFragment.binding.errorText.setText(emailErrorMessage);
                        }
                        // The error area is shown for every failure, the no-connection path
                        // included.
                        emailFragment.setErrorVisible(true);
                    }
                } else {
                    emailFragment.buttonAnimator.setLoading(true);
                    emailFragment.binding.emailInput.setEnabled(false);
                    emailFragment.setErrorVisible(false);
                }
                return;
            }
            case 3: {
                // The returned address text is shown once loaded; loading and failed results
                // change nothing.
                SendNotifyEmailFragment notifyFragment = (SendNotifyEmailFragment) this.target;
                Resource resource2 = (Resource) value;
                int defaultValue = SendNotifyEmailFragment.defaultValue;
                notifyFragment.getClass();
                if (resource2.isNotLoading() && resource2.hasData()) {
                    notifyFragment.binding.emailText.setText((CharSequence) resource2.data);
                }
                return;
            }
            case 4: {
                CreditCardFragment cardFragment = (CreditCardFragment) this.target;
                // Card binding result: a result that needs verification and has a non-empty
                // redirect URL opens a web view dialog and returns, so error handling is skipped.
                BindingResult result = (BindingResult) value;
                int defaultCode = CreditCardFragment.DEFAULT_CODE;
                cardFragment.getClass();
                if (result.needsVerification) {
                    String redirectUrl = result.redirectUrl;
                    if (redirectUrl != null && !redirectUrl.isEmpty()) {
                        WebViewDialogFragment dialogFragment = new WebViewDialogFragment();
                        dialogFragment.client = new ThreeDsWebViewClient(cardFragment);
                        dialogFragment.owner = cardFragment;
                        Bundle arguments = new Bundle();
                        arguments.putString("arg_url", redirectUrl);
                        dialogFragment.setArguments(arguments);
                        Context parentActivity = cardFragment.getContext();
                        // The dialog goes to the hosting context only when that context implements
                        // PermissionResultListener; otherwise it is built but not shown.
                        if (parentActivity instanceof PermissionResultListener) {
                            PermissionResultListener resultListener = (PermissionResultListener) parentActivity;
                            resultListener.onPermissionResult(dialogFragment, dialogFragment.getTag(), null);
                        }
                        return;
                    }
                }
                // A non-null error shows its string resource, hides progress and passes the
                // message to the listener when one is set.
                ErrorCode errorCodeView = result.error;
                if (errorCodeView != null) {
                    String errorMessage = cardFragment.getString(errorCodeView.messageRes);
                    cardFragment.showError(errorMessage);
                    cardFragment.setProgressVisible(false);
                    if (cardFragment.listener != null) {
                        cardFragment.listener.onCardError(errorMessage);
                    }
                }
                return;
            }
            case 5: {
                CouponFragment couponFragment = (CouponFragment) this.target;
                // Coupon apply response: success with promotion type 1 reloads the coupon list;
                // any other type opens the verification screen for the selected coupon, titled
                // with the response title.
                ApiResponse response = (ApiResponse) value;
                int couponState = CouponFragment.DEFAULT_STATE;
                couponFragment.getClass();
                if (response.isSuccessful()) {
                    PromotionVeriApiResponse promotionResponse = (PromotionVeriApiResponse) response.body;
                    String typeName = promotionResponse.title;
                    boolean isScooter = promotionResponse.type == i2;
                    if (!isScooter) {
                        Fragment fragment = PromotionVerificationFragment.Factory.newInstance(couponFragment.selectedCoupon.getCouponCode(), couponFragment.selectedCoupon.getCouponId(), promotionResponse.title);
                        MainActivity parentActivity = (MainActivity) couponFragment.getActivity();
                        parentActivity.replaceFragment(fragment, fragment.getTag(), null);
                    } else {
                        couponFragment.viewModel.reload();
                    }
                } else if (response.getCode() == 404) {
                    Fragment fragment = PromotionVerificationFragment.Factory.newInstance(couponFragment.selectedCoupon.getCouponCode(), couponFragment.selectedCoupon.getCouponId(), "");
                    MainActivity parentActivity = (MainActivity) couponFragment.getActivity();
                    parentActivity.replaceFragment(fragment, fragment.getTag(), null);
                } else {
                    response.getCode();
                    couponFragment.showApplyError(response.getCode());
                }
                couponFragment.buttonLoader.setLoading(false);
                return;
            }
            case 6: {
                HistoryDetailFragment historyFragment = (HistoryDetailFragment) this.target;
                // Return-photo check: loading shows progress and every finished result hides it.
                Resource resource3 = (Resource) value;
                int defaultPosition = HistoryDetailFragment.NO_POSITION;
                historyFragment.getClass();
                if (resource3.isNotLoading()) {
                    if (resource3.hasData()) {
                        // On success the photo screen opens with this rental id under tag g and
                        // slide animations, but only while the activity is a live MainActivity.
                        if (historyFragment.getActivity() != null && !historyFragment.getActivity().isDestroyed() && historyFragment.getActivity() instanceof MainActivity) {
                            TakePhotoFragment photoFragment = new TakePhotoFragment();
                            Bundle argumentBundle = new Bundle();
                            argumentBundle.putString("arg_rental_id", historyFragment.historyId);
                            photoFragment.setArguments(argumentBundle);
                            MainActivity parentActivity = (MainActivity) historyFragment.getActivity();
                            parentActivity.onPermissionResult(photoFragment, "g", AppUtils.getSlideAnimIds());
                        }
                    } else if (!AppUtils.hasInternetConnection(historyFragment.getContext())) {
                        AlertDialogs.showNetworkErrorDialog(historyFragment.getContext());
                    } else {
                        int errorCodeView = resource3.errorCode;
                        // Error 100117 posts a retry and shows the photo-not-uploaded state.
                        // 100118 replaces adapter row 3 with a disabled photo row of view type 6,
                        // so the adapter needs at least four items. 100119 only shows
                        // photo-not-uploaded, and any other code posts an error.
                        if (errorCodeView == 100117) {
                            historyFragment.loader.postRetry(null);
                            historyFragment.showPhotoNotUploaded();
                        } else if (errorCodeView == 100118) {
                            CouponModel couponModel = new CouponModel();
                            couponModel.title = historyFragment.getString(R.string.return_scooter_title_photo);
                            couponModel.subtitle = historyFragment.getString(R.string.return_scooter_title_view_photo);
                            couponModel.viewType = 6;
                            couponModel.enabled = false;
                            CouponItem couponItem = new CouponItem(couponModel);
                            historyFragment.adapter.items.set(3, couponItem);
                            historyFragment.adapter.notifyItemChanged(3);
                        } else if (errorCodeView == 100119) {
                            historyFragment.showPhotoNotUploaded();
                        } else {
                            historyFragment.loader.postError(null);
                        }
                    }
                    historyFragment.setProgressVisible(false);
                } else {
                    historyFragment.setProgressVisible(true);
                }
                return;
            }
            case 7: {
                MissionFragment missionFragment = (MissionFragment) this.target;
                // Mission page result: only a finished result with data and a non-null item list
                // changes anything.
                Resource resource4 = (Resource) value;
                int filterAll = MissionFragment.FILTER_ALL;
                missionFragment.getClass();
                if (resource4.isNotLoading() && resource4.hasData()) {
                    ListResponse response = (ListResponse) resource4.data;
                    List<Mission> missions = response.getItems();
                    if (missions != null) {
                        missionFragment.missions.addAll(missions);
                        // The last entry of items goes out together with the adapter footer, so
                        // items must hold at least one entry or remove(-1) throws. New rows are
                        // appended to both items and adapter to keep them in step, and an empty
                        // page still drops the footer.
                        int lastItemIndex = missionFragment.items.size();
                        missionFragment.items.remove(lastItemIndex - 1);
                        missionFragment.adapter.removeFooter();
                        if (missions.size() > 0) {
                            ArrayList items = missionFragment.buildItems(response, false);
                            missionFragment.items.addAll(items);
                            missionFragment.adapter.appendItems(items);
                        }
                    }
                }
                return;
            }
            case 8: {
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                // Profile email result: success goes through showEmailError with code 200 and the
                // returned text, and failures with their own code and message.
                Resource resource5 = (Resource) value;
                int defaultCode2 = ProfileFragment.NO_TYPE;
                profileFragment.getClass();
                if (resource5.isNotLoading()) {
                    if (resource5.hasData()) {
                        profileFragment.showEmailError(200, (String) resource5.data);
                    } else {
                        profileFragment.showEmailError(resource5.errorCode, resource5.message);
                    }
                    profileFragment.setProgressVisible(false);
                } else {
                    profileFragment.setProgressVisible(true);
                }
                return;
            }
            case 9: {
                // Referral result: data is stored in referral and its code shown. A failure opens
                // a network dialog only without a connection and is otherwise silent. Progress is
                // VISIBLE (0) while loading and GONE (8) once done.
                EmailViewModel viewModel = (EmailViewModel) this.target;
                Resource resource6 = (Resource) value;
                int defaultCode3 = EmailViewModel.defaultCode;
                viewModel.getClass();
                if (resource6.isNotLoading()) {
                    if (resource6.hasData()) {
                        ReferralInfo referralInfo = viewModel.referral = (ReferralInfo) resource6.data;
                        viewModel.binding.referralCodeText.setText(referralInfo.getReferralCode());
                    } else if (!AppUtils.hasInternetConnection(viewModel.getContext())) {
                        AlertDialogs.showNetworkErrorDialog(viewModel.getContext());
                    }
                    viewModel.binding.progressBar.setVisibility(8);
                } else {
                    viewModel.binding.progressBar.setVisibility(0);
                }
                return;
            }
            // Every type outside 0 to 9 ends here, so target must be the input box and value an
            // Integer.
            default:
                updateAttachmentCount(value);
                return;
        }
    }
}
