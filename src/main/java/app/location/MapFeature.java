package app.location;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * One feature of the zone data drawn on the map (UiEventObserver builds them from the boundaries):
 * an outline with its holes, and for labelled areas and stops a position, name, description, style,
 * code, level and note. type picks the stop's marker (1 mix stand, 2 anniversary stand, 3 dots
 * stop; others the plain stop); link and linkLaunchMode open the feature's page.
 */
public final class MapFeature {
    public List points;
    public List holes;
    public LatLng position;
    public String name;
    public String description;
    public int style;
    public String code;
    public int level;
    public String note;
    public int type;
    public String link;
    public int linkLaunchMode;

    public MapFeature(List points, List holes) {
        this.points = points;
        this.holes = holes;
    }

    public MapFeature(List points, List holes, LatLng center) {
        this(points, holes);
        this.position = center;
    }

    public MapFeature(List points, List holes, LatLng position, String name, String description,
                      int style, String code, int level, String note) {
        this(points, holes, position);
        this.name = name;
        this.description = description;
        this.style = style;
        this.code = code;
        this.level = level;
        this.note = note;
    }

    public MapFeature(LatLng position, String name, String description, int style, String code,
                      int level, String note) {
        this(null, null, position, name, description, style, code, level, note);
    }
}
