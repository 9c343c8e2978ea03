package parcelable.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusResultCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        int statusCode = 0;
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            final char field = (char) header;
            if (field != '\u0001') {
                if (field != '\u0002') {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                enabled = SafeParcelReader.readBoolean(parcel, header);
                continue;
            }
            statusCode = SafeParcelReader.readInt(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StatusResult(statusCode, enabled);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new StatusResult[n];
    }
}
