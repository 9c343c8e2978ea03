/*
 * Wraps a binder in a Messenger so it can travel in a Parcel, and defines identity by that binder:
 * equals and hashCode both go through it, and writeToParcel writes only the binder.
 */
package app.intent;

import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

public final class MessengerParcelable implements Parcelable {
    public static final Parcelable.Creator<MessengerParcelable> CREATOR = new MessengerCreator();
    public final Messenger messenger;

    public MessengerParcelable(IBinder iBinder) {
        this.messenger = new Messenger(iBinder);
    }

    @Override
    public final int describeContents() {
        // Zero, as the parcel carries a binder but no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        IBinder iBinder;
        // Null gives false, and an object of any other type fails the cast below, which is caught
        // and also gives false.
        if (object == null) {
            return false;
        }
        try {
            Messenger iBinderMessenger = this.messenger;
            iBinder = iBinderMessenger.getBinder();
            iBinderMessenger = ((MessengerParcelable) object).messenger;
            iBinderMessenger.getClass();

            return iBinder.equals(iBinderMessenger.getBinder());
        } catch (ClassCastException e) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        Messenger iBinderMessenger = this.messenger;
        iBinderMessenger.getClass();
        return iBinderMessenger.getBinder().hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Messenger iBinderMessenger = this.messenger;
        iBinderMessenger.getClass();
        parcel.writeStrongBinder(iBinderMessenger.getBinder());
    }
}
