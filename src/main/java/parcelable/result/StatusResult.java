/*
 * Parcelable result that pairs an integer status code with an enabled flag, stored in the
 * safe-parcel format and rebuilt by StatusResultCreator.
 */
package parcelable.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.AbstractSafeParcelable;

public final class StatusResult extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<StatusResult> CREATOR;
    public final int statusCode;
    public final boolean enabled;

    static {
        CREATOR = new StatusResultCreator();
    }

    public StatusResult(final int statusCode, final boolean enabled) {
        this.statusCode = statusCode;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Unlike CodeResult, the int is field 1 and the boolean is field 2, and
        // StatusResultCreator maps these same ids back.
        SafeParcelWriter.writeInt(parcel, 1, this.statusCode);
        SafeParcelWriter.writeBoolean(parcel, 2, this.enabled);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
