/*
 * Holds an announcement's title and description, filled from JSON by Gson through the annotated
 * keys, and lets it pass between Android components as a Parcelable.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public final class Announcement implements Parcelable {
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;

    public static final Parcelable.Creator<Announcement> CREATOR = new AnnouncementCreator();

    public Announcement() {
    }

    public final String getDescription() {
        return description;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Title is written first and description second; the Parcel constructor reads them back in
        // that same order, so the two methods must change together.
        dest.writeString(title);
        dest.writeString(description);
    }

    public Announcement(Parcel parcel) {
        title = parcel.readString();
        description = parcel.readString();
    }
}
