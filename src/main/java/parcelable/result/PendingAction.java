/*
 * Parcelable wrapper around one PendingIntent, written in the safe-parcel format as field 1 and
 * read back by PendingActionCreator.
 */
package parcelable.result;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.AbstractSafeParcelable;

public final class PendingAction extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<PendingAction> CREATOR;
    public final PendingIntent pendingIntent;

    static {
        CREATOR = new PendingActionCreator();
    }

    public PendingAction(final PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final int header = SafeParcelWriter.beginObjectHeader(parcel);
        // The flags n are passed on to the PendingIntent. With the last argument false, a null
        // intent writes no field, and the creator then leaves it null.
        SafeParcelWriter.writeParcelable(parcel, 1, this.pendingIntent, n, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
