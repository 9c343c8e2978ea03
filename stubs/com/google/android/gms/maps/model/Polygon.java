// Stand-in for Google Maps' com.google.android.gms.maps.model.Polygon: a filled shape the stand-in GoogleMap
// keeps while it is on the map.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final String id;
    private final List<Polygon> owner;
    private final PolygonOptions options;

    /** Stand-in only: made by GoogleMap.addPolygon, which keeps it in owner until removed. */
    public Polygon(String id, PolygonOptions options, List<Polygon> owner) {
        this.id = id;
        this.owner = owner;
        this.options = new PolygonOptions().addAll(options.getPoints()).strokeWidth(options.getStrokeWidth())
                .strokeColor(options.getStrokeColor()).fillColor(options.getFillColor()).zIndex(options.getZIndex());
        for (List<LatLng> hole : options.getHoles()) {
            this.options.addHole(hole);
        }
    }

    public String getId() {
        return id;
    }

    public void remove() {
        owner.remove(this);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(options.getPoints());
    }

    public List<List<LatLng>> getHoles() {
        return new ArrayList<>(options.getHoles());
    }

    public float getStrokeWidth() {
        return options.getStrokeWidth();
    }

    public int getStrokeColor() {
        return options.getStrokeColor();
    }

    public int getFillColor() {
        return options.getFillColor();
    }

    public float getZIndex() {
        return options.getZIndex();
    }
}
