/*
 * Turns linear acceleration readings into a small map zoom. The constructor looks up the sensor
 * manager and its default linear acceleration sensor. The class itself never registers
 * sensorListener, so events arrive only after a caller registers it with sensorManager. Each event
 * is compared with the last stored reading. A qualifying jolt reaches the fragment's
 * ScooterMapController through shakeCallback and animates its camera.
 */
package app.panel;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Objects;

import app.map.MarkerLoadTask;
import app.map.ScooterMapController;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

// Watches the linear acceleration sensor; on a strong jolt along the z axis it zooms
// the map in slightly and reloads the markers, when the map is zoomed in far enough.
public final class MotionSensorTracker {
    /**
     * Null when the device has no linear acceleration sensor, as getDefaultSensor returns null in
     * that case.
     */
    public final Sensor accelerometer;
    /**
     * Timestamp in nanoseconds of the last event that passed the throttle. It starts at 0, so the
     * first event is not throttled.
     */
    public long lastTimestamp;
    /**
     * Previous event's x, y and z values. Only z takes part in the shake test.
     */
    public final float[] lastValues = new float[3];
    public final SensorManager sensorManager;

    public interface ShakeCallback {
    }

    public ShakeCallback shakeCallback;

    public MotionSensorTracker(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
    }

    public final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public final void onSensorChanged(SensorEvent event) {
            // Throttle: ignore events arriving less than 20 ms after the last handled one
            if (event.timestamp - lastTimestamp < 20000000L) return;
            // A z-axis change of more than 1.0 with a z value above 20 counts as a shake
            if (Math.abs(event.values[2] - lastValues[2]) > 1.0f && event.values[2] > 20.0f) {
                // Worked case: a previous z of 19.5 and a new z of 21.0 give a jump of 1.5 with a
                // value over 20, so this branch runs. A steady 21.0 gives a jump of 0 and is
                // ignored.
                ShakeCallback callback = shakeCallback;
                if (callback != null) {
                    // The callback is cast to MapFragment.ShakeCallbackImpl to reach the fragment.
                    // Any other ShakeCallback implementation throws ClassCastException here.
                    ScooterMapController mapController = ((MapFragment.ShakeCallbackImpl) callback).fragment.mapController;
                    if (mapController != null && mapController.selectionState == 0) {
                        GoogleMap map = mapController.googleMap;
                        if (map != null) {
                            float pendingTargetZoom = map.getCameraPosition().zoom;
                            // Nothing happens below zoom 16 or while hasPendingUpdate is set.
                            // Setting the flag before the animation makes repeated shakes do
                            // nothing until something clears it again.
                            if (!(pendingTargetZoom < 16.0f) && !mapController.hasPendingUpdate) {
                                mapController.hasPendingUpdate = true;
                                ArrayList pts = mapController.getMarkersInBounds();
                                LatLng pendingTarget = mapController.googleMap.getCameraPosition().target;
                                GoogleMap map2 = mapController.googleMap;
                                // The target zoom is half a level deeper around the same centre;
                                // for example, 16.0 animates to 16.5 over 200 ms. loadTask
                                // receives the markers in bounds and the zoom from before the
                                // animation, and it is the animateCamera callback.
                                float a = 0.5f + pendingTargetZoom;
                                MarkerLoadTask loadTask = new MarkerLoadTask(mapController, pts, pendingTarget, pendingTargetZoom);
                                if (map2 != null) {
                                    map2.animateCamera(CameraUpdateFactory.newLatLngZoom(pendingTarget, a), 200, loadTask);
                                }
                            }
                        }
                    }
                }
            }
            // The reading is stored for every event that gets past the throttle, shake or not. The
            // next z jump is therefore measured against the most recent reading.
            lastValues[0] = event.values[0];
            lastValues[1] = event.values[1];
            lastValues[2] = event.values[2];
            lastTimestamp = event.timestamp;
        }

        @Override
        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
            Objects.toString(sensor);
        }
    };
}
