// Stand-in for Google Maps' com.google.android.gms.maps.model.RuntimeRemoteException: wraps a
// RemoteException from the (here absent) map service.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException e) {
        super(e);
    }
}
