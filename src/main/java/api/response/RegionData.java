package api.response;

import app.model.Region;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The service regions in the app-info answer; each region's scooters are loaded by cursor. */
public final class RegionData {
    @SerializedName("regions")
    private List<Region> regions;

    public final List<Region> getRegions() {
        return regions;
    }
}
