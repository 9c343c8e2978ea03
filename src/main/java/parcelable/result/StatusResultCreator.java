package parcelable.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusResultCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.w(parcel);
        int statusCode = 0;
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            final char field = (char) header;
            if (field != '\u0001') {
                if (field != '\u0002') {
                    SafeParcelReader.v(header, parcel);
                    continue;
                }
                enabled = SafeParcelReader.l(header, parcel);
                continue;
            }
            statusCode = SafeParcelReader.r(header, parcel);
        }
        SafeParcelReader.k(end, parcel);
        return new StatusResult(statusCode, enabled);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new StatusResult[n];
    }
}
