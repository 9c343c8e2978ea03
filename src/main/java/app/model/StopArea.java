/*
 * Describes an area read by Gson: ids, its service, a type code, an outer boundary, exclusive
 * boundaries, a label position and the details of a stop inside it. Every field is private and
 * read through getters, and nothing here checks the shapes of the coordinate lists.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class StopArea {
    @SerializedName("id")
    private int id;
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("service_id")
    private String serviceId;
    @SerializedName("service_type")
    private int serviceType;
    @SerializedName("type")
    private int type;
    /**
     * boundary is a list of number lists and exclusiveBoundary adds one more level, holding
     * several of those; the getters return these list objects themselves, so a caller that changes
     * them changes this object.
     */
    @SerializedName("boundary")
    private List<List<Double>> boundary;
    @SerializedName("exclusive_boundary")
    private List<List<List<Double>>> exclusiveBoundary;
    /**
     * labelLoc and stopLoc are flat number lists whose length and value order are taken as sent;
     * absent keys leave them null.
     */
    @SerializedName("label_loc")
    private List<Double> labelLoc;
    /**
     * stopType, stopUrlLaunchMode and type are raw integer codes kept without interpretation.
     */
    @SerializedName("stop_type")
    private int stopType;
    @SerializedName("stop_loc")
    private List<Double> stopLoc;
    @SerializedName("stop_name")
    private String stopName;
    @SerializedName("stop_address")
    private String stopAddress;
    @SerializedName("stop_note")
    private String stopNote;
    @SerializedName("stop_web_url")
    private String stopWebUrl;
    @SerializedName("stop_url_launch_mode")
    private int stopUrlLaunchMode;
    @SerializedName("expired_time")
    private long expiredTime;

    public final List<List<Double>> getBoundary() {
        return boundary;
    }

    public final List<List<List<Double>>> getExclusiveBoundary() {
        return exclusiveBoundary;
    }

    public final List<Double> getLabelLoc() {
        return labelLoc;
    }

    public final String getServiceId() {
        return serviceId;
    }

    public final int getServiceType() {
        return serviceType;
    }

    public final String getStopAddress() {
        return stopAddress;
    }

    public final List<Double> getStopLoc() {
        return stopLoc;
    }

    public final String getStopName() {
        return stopName;
    }

    public final String getStopNote() {
        return stopNote;
    }

    public final int getStopType() {
        return stopType;
    }

    public final int getStopUrlLaunchMode() {
        return stopUrlLaunchMode;
    }

    public final String getStopWebUrl() {
        return stopWebUrl;
    }

    public final int getType() {
        return type;
    }
}
