package api.response;

import java.util.ArrayList;
import java.util.List;

import app.model.Mission;

import com.google.gson.annotations.SerializedName;

/** One page of missions (MissionApi) with the cursor of the next page. */
public final class ListResponse {
    @SerializedName("missions")
    private List<Mission> missions = new ArrayList<>();
    @SerializedName("cursor")
    private String cursor = "";

    public final List<Mission> getMissions() {
        return missions == null ? new ArrayList<>() : missions;
    }

    /** Empty when there is no next page. */
    public final String getCursor() {
        return cursor == null ? "" : cursor;
    }
}
