package app.model;

import com.google.gson.annotations.SerializedName;

/** A parking (VehicleApi, the scooter list): when it expires. */
public final class ParkingInfo {
    @SerializedName("expired_time")
    private long expiredTime;

    public final long getExpiredTime() {
        return expiredTime;
    }
}
