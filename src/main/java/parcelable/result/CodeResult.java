package parcelable.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.di.CardFieldHelper;
import parcel.AbstractSafeParcelable;

/**
 * Field ids must match CodeResultCreator, which reads 1 as the boolean and 2 as the int.
 */
public final class CodeResult extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<CodeResult> CREATOR;
    public final boolean success;
    public final int code;

    static {
        CREATOR = new CodeResultCreator();
    }

    /**
     * Argument order (code, success) is the reverse of the field ids.
     */
    public CodeResult(final int code, final boolean success) {
        this.success = success;
        this.code = code;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final int header = CardFieldHelper.beginObjectHeader(20293, parcel);
        CardFieldHelper.writeBoolean(parcel, 1, this.success);
        CardFieldHelper.writeInt(parcel, 2, this.code);
        CardFieldHelper.finishObjectHeader(header, parcel);
    }
}
