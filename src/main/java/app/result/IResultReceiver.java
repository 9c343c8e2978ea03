/*
 * Binder interface for passing a result code and an optional Bundle between processes. Stub is the
 * receiving side: onTransact checks the interface token, answers descriptor queries, and for
 * transaction code 1 unmarshals the code and Bundle and hands them to the owning ResultReceiver's
 * send. Proxy only holds a remote IBinder.
 */
package app.result;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    /**
     * The replace turns each $ into a dot; sender and receiver must share this exact string for
     * enforceInterface to pass.
     */
    public static final String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');


    public abstract static class Stub extends Binder implements IResultReceiver {
        public static final int FLAG;

        static {
            FLAG = 0;
        }

        public Stub() {
            // Lets queryLocalInterface return this stub within the same process, so ResultReceiver
            // uses it directly instead of a Proxy.
            attachInterface(this, IResultReceiver.DESCRIPTOR);
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = IResultReceiver.DESCRIPTOR;
            // Only user transaction codes carry an interface token; system codes such as
            // INTERFACE_TRANSACTION skip the check.
            if (code >= 1 && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            } else if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            } else {
                int resultCode = data.readInt();
                // A nonzero int marks a written Bundle and 0 means null, the presence flag written
                // before a Parcelable.
                Bundle bundle = (Bundle) (data.readInt() != 0
                        ? Bundle.CREATOR.createFromParcel(data)
                        : null);
                // Reaches the enclosing ResultReceiver through ResultReceiverStub's outer field.
                ResultReceiver receiver = ((ResultReceiver.ResultReceiverStub) this).outer;
                receiver.send(resultCode, bundle);
                return true;
            }
        }

        public static final class Proxy implements IResultReceiver {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
