package parcelable.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CodeResultCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.w(parcel);
        boolean success = false;
        int code = 0;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            final char field = (char) header;
            if (field != '\u0001') {
                if (field != '\u0002') {
                    SafeParcelReader.v(header, parcel);
                    continue;
                }
                code = SafeParcelReader.r(header, parcel);
                continue;
            }
            success = SafeParcelReader.l(header, parcel);
        }
        SafeParcelReader.k(end, parcel);
        return new CodeResult(code, success);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new CodeResult[n];
    }
}
