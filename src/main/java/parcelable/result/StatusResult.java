package parcelable.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.di.CardFieldHelper;
import parcel.AbstractSafeParcelable;

/**
 * Layout is the reverse of CodeResult. Here field 1 is the int and 2 the boolean, matching
 * StatusResultCreator.
 */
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
        final int header = CardFieldHelper.beginObjectHeader(20293, parcel);
        CardFieldHelper.writeInt(parcel, 1, this.statusCode);
        CardFieldHelper.writeBoolean(parcel, 2, this.enabled);
        CardFieldHelper.finishObjectHeader(header, parcel);
    }
}
