package app.intent;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads back the binder MessengerParcelable writes and wraps it again. */
public final class MessengerCreator implements Parcelable.Creator<MessengerParcelable> {
    @Override
    public final MessengerParcelable createFromParcel(Parcel parcel) {
        return new MessengerParcelable(parcel.readStrongBinder());
    }

    @Override
    public final MessengerParcelable[] newArray(int size) {
        return new MessengerParcelable[size];
    }
}
