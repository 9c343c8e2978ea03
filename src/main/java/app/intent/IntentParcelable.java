package app.intent;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.di.CardFieldHelper;

import parcel.SafeParcelableBase;

public final class IntentParcelable extends SafeParcelableBase {
    public static final Parcelable.Creator<IntentParcelable> CREATOR = new IntentCreator();
    public final Intent intent;

    public IntentParcelable(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = CardFieldHelper.beginHeader(20293, parcel);
        // Field id 1 must match the id IntentCreator reads back as the intent.
        CardFieldHelper.writeParcelable(parcel, 1, this.intent, flags);
        CardFieldHelper.finishHeader(header, parcel);
    }
}
