/*
 * Compares scooters by straight-line distance in metres from one fixed point, nearest first.
 */
package app.rental;

import android.location.Location;

import java.util.Comparator;

import app.model.Scooter;

/**
 * Orders scooters by their distance from a point, nearest first (the nearest-scooter button).
 */
public final class DistanceComparator implements Comparator<Object> {
    public final double latitude;
    public final double longitude;

    public DistanceComparator(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final float distanceTo(Scooter scooter) {
        float[] results = new float[1];
        // distanceBetween writes the distance in metres into results[0], so a single slot is
        // enough.
        Location.distanceBetween(latitude, longitude, scooter.getLat(), scooter.getLng(), results);
        return results[0];
    }

    @Override
    public final int compare(Object first, Object second) {
        // Both arguments are cast to Scooter, and each distance is worked out again on every
        // comparison.
        return Float.compare(distanceTo((Scooter) first), distanceTo((Scooter) second));
    }
}
