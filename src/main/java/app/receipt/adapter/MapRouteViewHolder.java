/*
 * Shows a route card with a small map that marks a start point and an end point. The route is
 * stored as a two-element List<LatLng> in the MapView's tag. fitRouteBounds reads that route,
 * draws both pins and frames the camera around them. It runs once the map is ready and can be
 * called again after the tag changes; before the map is ready it returns at once. currentPin
 * chooses the end marker's icon and is read on every fit. Taps on the card and on the pay button
 * go to OnItemClickListener with the row position.
 */
package app.receipt.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.galmetia.goshare.R;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

public final class MapRouteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final Context context;
    public final View header;
    public final TextView label;
    public final TextView title;
    public final TextView subtitle;
    public final TextView detail;
    public final TextView subdetail;
    public final TextView bottomDetail;
    public final TextView highlightText;
    public final TextView headerMsg;
    public final ImageView errorImage;
    public final ImageView arrowImage;
    public final ImageView headerImage;
    public final ConstraintLayout summaryLayout;
    public final LinearLayoutCompat bottomAdditionalLayout;
    /**
     * Null until the async map callback runs; fitRouteBounds does nothing while it is null.
     */
    public GoogleMap googleMap;
    public final MapView mapView;
    public final BitmapDescriptor startPin;
    public final BitmapDescriptor endPin;
    public final BitmapDescriptor endDotsPin;
    public final BitmapDescriptor endVipPin;
    /**
     * Icon for the end marker. It starts as endPin and can be set to any descriptor before
     * fitRouteBounds runs.
     */
    public BitmapDescriptor currentPin;
    public final Button sendPayButton;
    public final OnItemClickListener listener;

    public MapRouteViewHolder(Context context, View view, OnItemClickListener listener) {
        super(view);
        this.context = context;
        header = view.findViewById(R.id.card_header);
        label = view.findViewById(R.id.card_label);
        title = view.findViewById(R.id.card_title);
        subtitle = view.findViewById(R.id.card_subtitle);
        detail = view.findViewById(R.id.card_detail);
        subdetail = view.findViewById(R.id.card_subdetail);
        bottomDetail = view.findViewById(R.id.bottom_detail_text);
        highlightText = view.findViewById(R.id.card_highlight_text);
        headerMsg = view.findViewById(R.id.card_header_msg);
        errorImage = view.findViewById(R.id.error_img);
        arrowImage = view.findViewById(R.id.arrow_img);
        headerImage = view.findViewById(R.id.card_header_img);
        CardView cardLayout = view.findViewById(R.id.card_layout);
        summaryLayout = view.findViewById(R.id.summary_layout);
        bottomAdditionalLayout = view.findViewById(R.id.bottom_additional_layout);
        mapView = view.findViewById(R.id.map_view);
        // MapView needs onCreate before getMapAsync; a null bundle means no saved map state is
        // restored.
        mapView.onCreate(null);
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public final void onMapReady(GoogleMap map) {
                MapsInitializer.initialize(context);
                googleMap = map;
                // Hides the compass and map-toolbar overlays on this small map.
                googleMap.getUiSettings().setCompassEnabled(false);
                googleMap.getUiSettings().setMapToolbarEnabled(false);
                //move Gmap Mark to bottom-start
                View googleMapMarkView = mapView.findViewWithTag("GoogleWatermark");
                // Relies on a view tagged "GoogleWatermark" sitting in a RelativeLayout; a map
                // without one (the stand-in's) skips the move.
                if (googleMapMarkView != null && googleMapMarkView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams sglRelParams = (RelativeLayout.LayoutParams) googleMapMarkView.getLayoutParams();
                sglRelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                sglRelParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
                // Setting a rule to 0 removes it, so the old top and end alignments cannot pull
                // against the new bottom and start ones.
                sglRelParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                sglRelParams.addRule(RelativeLayout.ALIGN_PARENT_END, 0);
                sglRelParams.bottomMargin = 0;
                sglRelParams.leftMargin = 0;
                // Width and height are raw pixels rather than dp, so the mark's size on screen
                // changes with screen density.
                sglRelParams.width = 120;
                sglRelParams.height = 40;
                googleMapMarkView.setLayoutParams(sglRelParams);
                }
                // The tag may already hold the route when the map becomes ready, so the first fit
                // runs here.
                fitRouteBounds();
            }
        });
        mapView.setClickable(false);
        this.listener = listener;
        view.setOnClickListener(this);

        startPin = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.start_pin));
        endPin = BitmapDescriptorFactory.fromResource(R.drawable.end_pin);
        endDotsPin = BitmapDescriptorFactory.fromResource(R.drawable.end_dots_pin);
        endVipPin = BitmapDescriptorFactory.fromResource(R.drawable.end_vip_pin);
        currentPin = endPin;

        sendPayButton = view.findViewById(R.id.send_pay_btn);
        sendPayButton.setOnClickListener(this);
    }

    public final void fitRouteBounds() {
        if (googleMap == null) {
            return;
        }

        // Unchecked cast: a tag of any other type throws ClassCastException. A null tag, or a list
        // that does not hold exactly two points, leaves the map as it is.
        List<LatLng> bounds = (List<LatLng>) mapView.getTag();
        if (bounds != null && bounds.size() == 2) {
            final LatLngBounds.Builder latLngBounds = new LatLngBounds.Builder();
            latLngBounds.include(bounds.get(0));
            latLngBounds.include(bounds.get(1));

            // Removes earlier markers, so repeated calls do not pile up pins.
            googleMap.clear();
            MarkerOptions startMarker = new MarkerOptions();
            startMarker.position(bounds.get(0));
            startMarker.icon(startPin);
            // An anchor of 0.5, 0.5 centres each icon on its point instead of placing the icon's
            // bottom centre there.
            startMarker.anchor(0.5f, 0.5f);
            googleMap.addMarker(startMarker);
            MarkerOptions endMarker = new MarkerOptions();
            endMarker.position(bounds.get(1));
            endMarker.icon(currentPin);
            endMarker.anchor(0.5f, 0.5f);
            googleMap.addMarker(endMarker);

            // Widen the bounds by a tenth of the latitude span on each side
            double latDistance = bounds.get(0).latitude - bounds.get(1).latitude;
            // Example: a start latitude of 10.0 and an end latitude of 9.0 give latDistance 1.0
            // and a margin of 0.1, so 10.1 and 8.9 are included. When the start is further south
            // the two points swap roles, and equal latitudes add no margin.
            double addedLatValue = Math.abs(latDistance / 10);
            if (latDistance >= 0) {
                latLngBounds.include(new LatLng(bounds.get(0).latitude + addedLatValue, bounds.get(0).longitude));
                latLngBounds.include(new LatLng(bounds.get(1).latitude - addedLatValue, bounds.get(1).longitude));
            } else {
                latLngBounds.include(new LatLng(bounds.get(1).latitude + addedLatValue, bounds.get(1).longitude));
                latLngBounds.include(new LatLng(bounds.get(0).latitude - addedLatValue, bounds.get(0).longitude));
            }

            LatLngBounds shape = latLngBounds.build();
            // Padding 0 fits the box to the map's edges. newLatLngBounds with this overload throws
            // IllegalStateException if the map has not been laid out yet.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(shape, 0));

            final int maxZoom = 16;
            // Two points very close together would otherwise zoom the map in too far, so the zoom
            // is capped at 16.
            if (googleMap.getCameraPosition().zoom > maxZoom) {
                // Zooms back to the maximum around the route's centre.
                CameraUpdate zoomUpdate = CameraUpdateFactory.newLatLngZoom(shape.getCenter(), maxZoom);
                googleMap.moveCamera(zoomUpdate);
            }
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        }
    }

    @Override
    public final void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(getAdapterPosition(), v);
        }
    }
}
