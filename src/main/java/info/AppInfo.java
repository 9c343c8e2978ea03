package info;

import com.google.gson.annotations.SerializedName;

import api.response.WebLinkListResponse;
import app.model.CubeToggle;
import app.model.EventInfo;
import app.model.FeatureToggle;
import app.model.Message2;
import app.model.Rule;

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

    // The home screen's start-up data comes with the same answer (also named CloudData and
    // StartupResponse): update rule, announcement, banner links, event animation, feature toggles.
    // Every part may be missing (null).
    @SerializedName("rule")
    private Rule rule;
    @SerializedName("message")
    private Message2 message;
    @SerializedName("web_links")
    private WebLinkListResponse webLinks;
    @SerializedName("event")
    private EventInfo event;
    @SerializedName("cube_toggle")
    private CubeToggle cubeToggle;
    @SerializedName("feature_toggle")
    private FeatureToggle featureToggle;

    public final Rule getRule() {
        return rule;
    }

    public final Message2 getMessage() {
        return message;
    }

    public final WebLinkListResponse getWebLinks() {
        return webLinks;
    }

    public final EventInfo getEvent() {
        return event;
    }

    public final CubeToggle getCubeToggle() {
        return cubeToggle;
    }

    public final FeatureToggle getFeatureToggle() {
        return featureToggle;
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
