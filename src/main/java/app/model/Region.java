/*
 * A region read by Gson that nests its City entries under the cities key; a missing key makes
 * getCities return null rather than an empty list.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class Region {
    @SerializedName("id")
    private String id;
    @SerializedName("loc_name")
    private String locName;
    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;
    @SerializedName("cities")
    private List<City> cities;

    public final List<City> getCities() {
        return cities;
    }

    public final String getId() {
        return id;
    }
}
