/*
 * A named place read by Gson with an id, location name, latitude, longitude and address, all
 * exposed through getters.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class Place {
    @SerializedName("id")
    private String id;
    @SerializedName("loc_name")
    private String locName;
    /**
     * Coordinates are doubles; absent keys leave them at 0.0, which is also a valid position, so a
     * missing location cannot be told apart here.
     */
    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;
    @SerializedName("address")
    private String address;

    public final String getAddress() {
        return address;
    }

    public final String getId() {
        return id;
    }

    public final double getLat() {
        return lat;
    }

    public final String getLocName() {
        return locName;
    }

    public final double getLng() {
        return lng;
    }
}
