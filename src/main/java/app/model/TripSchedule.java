/*
 * Holds schedule strings read by Gson from the keys t_1, t_2, j_1 and j_2; only the two t_ values
 * have getters.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class TripSchedule {
    @SerializedName("t_1")
    private String timeStart;
    @SerializedName("t_2")
    private String timeEnd;
    @SerializedName("j_2")
    private String journeyEnd;
    @SerializedName("j_1")
    private String journeyStart;

    public final String getTimeStart() {
        return timeStart;
    }

    public final String getTimeEnd() {
        return timeEnd;
    }
}
