/*
 * Draws area polygons and a grey mask on a GoogleMap and keeps the Polygon handles so they can be
 * removed later. The draw methods turn each MapFeature in a data list into a filled, outlined
 * polygon through addPolygon and store it in an overlay list. setMask greys the world out in four
 * pieces and cuts the given areas out of one of them. Each clear method empties one list of
 * polygons and also removes the mask, so a caller that still wants the mask must call setMask
 * again.
 */
package app.map;

import android.content.Context;
import android.content.res.Resources;

import com.galmetia.goshare.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.location.MapFeature;

import app.util.AppUtils;

public final class OverlayManager {
    /**
     * The north-east mask piece that holds the holes; clearMasks takes it off the map but keeps
     * this reference.
     */
    public Polygon maskPolygon;
    public GoogleMap mapHost;
    public final Context context;
    public final ArrayList aquaOverlays = new ArrayList();
    public final ArrayList pinkOverlays = new ArrayList();
    public final ArrayList coolGrayOverlays = new ArrayList();
    public final ArrayList cachedOverlays = new ArrayList();
    public final ArrayList greyOverlays = new ArrayList();
    public final ArrayList aquaOverlayCache = new ArrayList();
    public final ArrayList pinkOverlayCache = new ArrayList();
    /**
     * Features waiting for drawAquaOverlays; pinkData and coolGrayData feed the other two draw
     * methods.
     */
    public final ArrayList aquaData = new ArrayList();
    public final ArrayList pinkData = new ArrayList();
    public final ArrayList coolGrayData = new ArrayList();
    public final ArrayList greyData = new ArrayList();
    public final ArrayList regionRecords = new ArrayList();
    public final ArrayList overlayCache = new ArrayList();
    public final HashMap tags = new HashMap();
    /**
     * The three mask pieces without holes, added by setMask and removed by clearMasks.
     */
    public final ArrayList regionMasks = new ArrayList();
    /** Temporary no-parking and warning features, drawn as markers from zoom 16 (ScooterMapController). */
    public final ArrayList tempNoParkingFeatures = new ArrayList();
    public final ArrayList warningFeatures = new ArrayList();

    public OverlayManager(Context context, GoogleMap googleMapWrapper) {
        this.context = context;
        this.mapHost = googleMapWrapper;
    }

    /**
     * Removes every polygon in greyOverlays, empties that list, then removes the mask.
     */
    public final void clearAquaOverlays() {
        ArrayList markers = this.greyOverlays;
        Iterator it = markers.iterator();
        while (it.hasNext()) {
            ((Polygon) it.next()).remove();
        }
        markers.clear();
        clearMasks();
    }

    /**
     * Removes every polygon in aquaOverlayCache, empties that list, then removes the mask.
     */
    public final void clearCoolGrayOverlays() {
        ArrayList markers = this.aquaOverlayCache;
        Iterator it = markers.iterator();
        while (it.hasNext()) {
            ((Polygon) it.next()).remove();
        }
        markers.clear();
        clearMasks();
    }

    /**
     * Removes every polygon in cachedOverlays, empties that list, then removes the mask.
     */
    public final void clearGreyOverlays() {
        ArrayList markers = this.cachedOverlays;
        Iterator it = markers.iterator();
        while (it.hasNext()) {
            ((Polygon) it.next()).remove();
        }
        markers.clear();
        clearMasks();
    }

    /**
     * Takes the north-east piece and every region mask off the map; only regionMasks is emptied.
     */
    public final void clearMasks() {
        Polygon marker = this.maskPolygon;
        if (marker != null) {
            marker.remove();
        }
        ArrayList maskPolygons = this.regionMasks;
        Iterator it = maskPolygons.iterator();
        while (it.hasNext()) {
            ((Polygon) it.next()).remove();
        }
        maskPolygons.clear();
    }

    /**
     * Removes every polygon in pinkOverlayCache, empties that list, then removes the mask.
     */
    public final void clearPinkOverlays() {
        ArrayList markers = this.pinkOverlayCache;
        Iterator it = markers.iterator();
        while (it.hasNext()) {
            ((Polygon) it.next()).remove();
        }
        markers.clear();
        clearMasks();
    }

    /**
     * Builds one polygon from an outer ring and optional holes, with i as the fill colour
     * resource, i2 as the stroke colour resource, a 2 dp stroke and z index f. It returns null and
     * adds nothing when no map is attached; a null hole list gives a solid shape.
     */
    public final Polygon addPolygon(List<LatLng> points, List<List<LatLng>> holes, int i, int i2, float f) {
        if (this.mapHost == null) {
            return null;
        }
        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.addAll(points);
        Context context = this.context;
        Resources resources = context.getResources();
        polygonOptions.fillColor(resources.getColor(i, null));
        polygonOptions.strokeColor(context.getResources().getColor(i2, null));
        polygonOptions.strokeWidth(AppUtils.Dp2px(2.0f, context));
        polygonOptions.zIndex(f);
        if (holes != null) {
            Iterator it = holes.iterator();
            while (it.hasNext()) {
                polygonOptions.addHole((List) it.next());
            }
        }
        return this.mapHost.addPolygon(polygonOptions);
    }

    // Greys out the map everywhere except inside the given areas, which are cut out as holes.
    public final void setMask(ArrayList maskPolygons) {
        // Without a map the method returns before clearMasks, so any old mask stays as it was.
        if (this.mapHost == null) {
            return;
        }
        // Clearing first keeps repeated calls from stacking grey layers on top of each other.
        clearMasks();
        PolygonOptions polygonOptions = new PolygonOptions();
        Context context = this.context;
        polygonOptions.fillColor(ContextCompat.getColor(context, R.color.map_grey));
        polygonOptions.addAll(new NorthEastMaskPolygon());
        polygonOptions.strokeWidth(0.0f);
        // Holes go only into this piece, so an area shows through only where it lies within
        // latitude 0 to 87 and longitude 0 to 177; anywhere else the other pieces keep it grey.
        Iterator it = maskPolygons.iterator();
        while (it.hasNext()) {
            polygonOptions.addHole((List) it.next());
        }
        this.maskPolygon = this.mapHost.addPolygon(polygonOptions);
        ArrayList polygons = this.regionMasks;
        polygons.clear();
        if (this.mapHost != null) {
            // The other three pieces fill the western half, the dateline band and the south-east
            // quarter, so together with the first piece they cover latitude -87 to 87 all the way
            // round.
            WorldMaskPolygon points = new WorldMaskPolygon();
            PolygonOptions polygonOptions2 = new PolygonOptions();
            polygonOptions2.addAll(points);
            polygonOptions2.fillColor(ContextCompat.getColor(context, R.color.map_grey));
            polygonOptions2.strokeWidth(0.0f);
            polygons.add(this.mapHost.addPolygon(polygonOptions2));
            DatelineStripPolygon list = new DatelineStripPolygon();
            PolygonOptions polygonOptions3 = new PolygonOptions();
            polygonOptions3.addAll(list);
            polygonOptions3.fillColor(ContextCompat.getColor(context, R.color.map_grey));
            polygonOptions3.strokeWidth(0.0f);
            polygons.add(this.mapHost.addPolygon(polygonOptions3));
            SouthEastMaskPolygon list2 = new SouthEastMaskPolygon();
            PolygonOptions polygonOptions4 = new PolygonOptions();
            polygonOptions4.addAll(list2);
            polygonOptions4.fillColor(ContextCompat.getColor(context, R.color.map_grey));
            polygonOptions4.strokeWidth(0.0f);
            polygons.add(this.mapHost.addPolygon(polygonOptions4));
        }
    }

    /**
     * Adds a polygon for every feature without removing earlier ones, so a second call draws
     * duplicates. The z index of 0.2 puts these above the cool gray areas at 0.1 and below the
     * pink ones at 0.3.
     */
    public final void drawAquaOverlays() {
        Iterator it = this.aquaData.iterator();
        while (it.hasNext()) {
            MapFeature feature = (MapFeature) it.next();
            Polygon polygon = addPolygon(feature.points, feature.holes, R.color.dark_navy_opa_10, R.color.aqua, 0.2f);
            if (polygon != null) {
                this.aquaOverlays.add(polygon);
            }
        }
    }

    /**
     * Same pattern for pinkData, with pink colours and the highest z index of the three.
     */
    public final void drawPinkOverlays() {
        Iterator it = this.pinkData.iterator();
        while (it.hasNext()) {
            MapFeature feature = (MapFeature) it.next();
            Polygon polygon = addPolygon(feature.points, feature.holes, R.color.pink_opa_35, R.color.pink, 0.3f);
            if (polygon != null) {
                this.pinkOverlays.add(polygon);
            }
        }
    }

    /**
     * Same pattern for coolGrayData, at the lowest z index, 0.1.
     */
    public final void drawCoolGrayOverlays() {
        Iterator it = this.coolGrayData.iterator();
        while (it.hasNext()) {
            MapFeature feature = (MapFeature) it.next();
            Polygon polygon = addPolygon(feature.points, feature.holes, R.color.cool_gray_opa_35, R.color.cool_gray, 0.1f);
            if (polygon != null) {
                this.coolGrayOverlays.add(polygon);
            }
        }
    }
}
