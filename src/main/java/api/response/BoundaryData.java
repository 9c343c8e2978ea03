package api.response;

import app.model.StopArea;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** One group of zone boundaries in the app-info answer (service areas, no-parking areas...). */
public final class BoundaryData {
    @SerializedName("boundaries")
    private List<StopArea> boundaries;

    /** Never null: a group without boundaries gives an empty list. */
    public final List<StopArea> getBoundaries() {
        return boundaries == null ? new ArrayList<>() : boundaries;
    }
}
