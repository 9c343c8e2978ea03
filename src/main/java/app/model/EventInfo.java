/*
 * Describes an event read by Gson: its id, the web address to open and an expiry time kept as a
 * raw long.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class EventInfo {
    @SerializedName("id")
    private String id;
    @SerializedName("event_url")
    private String eventUrl;
    @SerializedName("expired_time")
    private long expiredTime;

    public final String getEventUrl() {
        return eventUrl;
    }

    public final long getExpiredTime() {
        return expiredTime;
    }

    public final String getId() {
        return id;
    }
}
