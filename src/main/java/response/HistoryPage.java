package response;

import java.util.ArrayList;
import java.util.List;

import app.model.RentalHistory;

import com.google.gson.annotations.SerializedName;

/** One page of the trip history (RentalPhotoApi.getTrips) with the cursor of the next page. */
public final class HistoryPage {
    @SerializedName("trips")
    private List<RentalHistory> trips = new ArrayList<>();
    @SerializedName("next_cursor")
    private String nextCursor = "";

    public final List<RentalHistory> getTrips() {
        return trips == null ? new ArrayList<>() : trips;
    }

    /** Empty when there is no next page. */
    public final String getNextCursor() {
        return nextCursor == null ? "" : nextCursor;
    }
}
