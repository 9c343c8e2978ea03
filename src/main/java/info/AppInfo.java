package info;

import com.google.gson.annotations.SerializedName;

/** The app-info/version check's answer (AppInfoApi). */
public final class AppInfo {
    @SerializedName("latest_version")
    private String latestVersion;
    @SerializedName("force_update")
    private boolean forceUpdate;

    public final String getLatestVersion() {
        return latestVersion;
    }

    public final boolean getForceUpdate() {
        return forceUpdate;
    }

    // The map's part of the answer (RentalViewModel.handleScooterList): regions, price plans,
    // zone boundaries and the caller's parking info.
    @SerializedName("region_data")
    private api.response.RegionData regionData;
    @SerializedName("plan_data")
    private api.response.PlanData planData;
    @SerializedName("boundaries")
    private java.util.List<api.response.BoundaryData> boundaries;
    @SerializedName("parking_info")
    private app.model.ParkingInfo parkingInfo;
    @SerializedName("has_route")
    private boolean route;

    public final api.response.RegionData getRegionData() {
        return regionData;
    }

    public final api.response.PlanData getPlanData() {
        return planData;
    }

    public final java.util.List<api.response.BoundaryData> getBoundaries() {
        return boundaries;
    }

    public final app.model.ParkingInfo getParkingInfo() {
        return parkingInfo;
    }

    public final boolean hasRoute() {
        return route;
    }
}
