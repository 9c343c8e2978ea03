/*
 * Parcelable result that holds a success flag and an integer code, written in the safe-parcel
 * format and rebuilt by CodeResultCreator.
 */
package parcelable.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.AbstractSafeParcelable;

public final class CodeResult extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<CodeResult> CREATOR;
    public final boolean success;
    public final int code;

    static {
        CREATOR = new CodeResultCreator();
    }

    public CodeResult(final int code, final boolean success) {
        this.success = success;
        this.code = code;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1 and 2 must match the ids CodeResultCreator reads. The constructor takes code
        // first even though success is field 1.
        SafeParcelWriter.writeBoolean(parcel, 1, this.success);
        SafeParcelWriter.writeInt(parcel, 2, this.code);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
