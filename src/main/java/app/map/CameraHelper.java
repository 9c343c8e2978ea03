package app.map;

import android.graphics.Point;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import camera.CameraUpdateHandle;
import googlemap.GoogleMapWrapper;
import googlemap.MapProjection;
import app.di.ViewModelScope;
import wrapper.WrappedObject;

/**
 * Camera operations on a possibly null map. animateTo and screenOffsetLatLng do nothing when the
 * map is null, but zoomToAndRestore reads the delegate without a check.
 */
public final class CameraHelper {
    public final GoogleMapWrapper delegate;

    public CameraHelper(GoogleMapWrapper delegate) {
        this.delegate = delegate;
    }

    public final void animateTo(LatLng latLng) {
        GoogleMapWrapper googleMapWrapper = this.delegate;
        // With no map this returns before the null check, so a null position is rejected only when
        // a map exists.
        if (googleMapWrapper == null) {
            return;
        }
        if (latLng == null) {
            throw new NullPointerException("latLng must not be null");
        }
        CameraUpdateHandle cameraUpdate;
        try {
            cameraUpdate = new CameraUpdateHandle(ViewModelScope.getCameraUpdateFactory().newLatLng(latLng));
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
        // The animation runs for 300 ms, and its start and finish callbacks are ignored.
        googleMapWrapper.animateCamera(cameraUpdate, 300, new NoOpCameraListener());
    }

    // Projects the position to the screen, shifts it down by the given pixels and projects it back.
    public final LatLng screenOffsetLatLng(LatLng latLng, int n) {
        GoogleMapWrapper googleMapWrapper = this.delegate;
        if (googleMapWrapper == null) {
            return latLng;
        }
        MapProjection projection = googleMapWrapper.getProjection();
        Preconditions.checkNotNull(latLng);
        Point point;
        try {
            point = (Point) WrappedObject.unwrap(projection.delegate.toScreenLocation(latLng));
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
        // Screen y grows downward, so a positive n moves the point down. For example, (100, 400)
        // with n = 250 becomes (100, 650).
        Point offsetPoint = new Point(point.x, point.y + n);
        MapProjection offsetProjection = googleMapWrapper.getProjection();
        try {
            LatLng offsetLatLng = offsetProjection.delegate.fromScreenLocation(new WrappedObject<>(offsetPoint));
            // If the projection gives no result, the unshifted input is returned.
            return offsetLatLng != null ? offsetLatLng : latLng;
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    // Moves the camera to the given zoom to compute the offset position, then restores the previous camera.
    public final LatLng zoomToAndRestore(LatLng latLng, float f) {
        GoogleMapWrapper googleMapWrapper = this.delegate;
        // Capture the current camera before moving it so it can be restored afterwards.
        float f2 = googleMapWrapper.getCameraPosition().zoom;
        float f3 = googleMapWrapper.getCameraPosition().tilt;
        float f4 = googleMapWrapper.getCameraPosition().bearing;
        LatLng latLng3 = googleMapWrapper.getCameraPosition().target;
        Preconditions.checkNotNull(latLng3, "location must not be null.");
        // Keep the current target and bearing, and measure at the requested zoom with tilt 0.
        CameraPosition cameraPosition = new CameraPosition(latLng3, f, 0.0f, f4);
        CameraUpdateHandle zoomUpdate;
        try {
            zoomUpdate = new CameraUpdateHandle(ViewModelScope.getCameraUpdateFactory().newCameraPosition(cameraPosition));
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
        googleMapWrapper.moveCamera(zoomUpdate);
        // The 250-pixel offset is computed while the temporary camera is in place.
        LatLng latLng4 = this.screenOffsetLatLng(latLng, 250);
        // Restore the original zoom and tilt. The target and bearing were never changed.
        CameraPosition cameraPosition2 = new CameraPosition(latLng3, f2, f3, f4);
        CameraUpdateHandle restoreUpdate;
        try {
            restoreUpdate = new CameraUpdateHandle(ViewModelScope.getCameraUpdateFactory().newCameraPosition(cameraPosition2));
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
        googleMapWrapper.moveCamera(restoreUpdate);
        return latLng4;
    }
}
