/*
 * Rebuilds Announcement objects from a Parcel through its Parcel constructor and makes typed
 * arrays for them; Announcement.CREATOR points here.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class AnnouncementCreator implements Parcelable.Creator<Announcement> {
    @Override
    public final Announcement createFromParcel(Parcel source) {
        return new Announcement(source);
    }

    @Override
    public final Announcement[] newArray(int size) {
        return new Announcement[size];
    }
}
