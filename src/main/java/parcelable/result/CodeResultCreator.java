package parcelable.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CodeResultCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean success = false;
        int code = 0;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            final char field = (char) header;
            if (field != '\u0001') {
                if (field != '\u0002') {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                code = SafeParcelReader.readInt(parcel, header);
                continue;
            }
            success = SafeParcelReader.readBoolean(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CodeResult(code, success);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new CodeResult[n];
    }
}
