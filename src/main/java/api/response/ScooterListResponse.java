package api.response;

import java.util.ArrayList;
import java.util.List;

import app.model.ParkingInfo;
import app.model.Scooter;

import com.google.gson.annotations.SerializedName;

/**
 * A page of the scooter list (RideDataApi.getScooters): scooters to store, ids to drop from the
 * local cache, the next cursor (value) and the caller's parking info. Also imported as
 * api.response.ScooterSyncResponse and response.ScooterListResponse: this one serves them.
 */
public final class ScooterListResponse {
    @SerializedName("scooters")
    private List<Scooter> updatedScooters = new ArrayList<>();
    @SerializedName("deleted_ids")
    private List<String> deletedIds = new ArrayList<>();
    @SerializedName("cursor")
    private String value;
    @SerializedName("parking_info")
    private ParkingInfo parkingInfo;

    public final List<Scooter> getUpdatedScooters() {
        return updatedScooters == null ? new ArrayList<>() : updatedScooters;
    }

    public final List<String> getDeletedIds() {
        return deletedIds == null ? new ArrayList<>() : deletedIds;
    }

    /** The cursor of the next page; null when the answer carried none. */
    public final String getValue() {
        return value;
    }

    /** Null when the caller has no parked scooter. */
    public final ParkingInfo getParkingInfo() {
        return parkingInfo;
    }
}
