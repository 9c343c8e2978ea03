// Stand-in for play-services-location's com.google.android.gms.location.FusedLocationProviderClient (the fused
// location provider needs Google Play services): only the current-location call the map uses. It answers with no fix.
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public interface FusedLocationProviderClient {
    default Task<Location> getCurrentLocation(int priority, CancellationToken cancellationToken) {
        return Tasks.forResult(null);
    }
}
