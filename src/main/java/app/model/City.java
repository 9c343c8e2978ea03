/*
 * One entry of a Region's cities list, read by Gson; of its id, name and coordinates only the id
 * has a getter.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class City {
    @SerializedName("id")
    private String id;
    @SerializedName("loc_name")
    private String locName;
    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;

    public final String getId() {
        return id;
    }
}
