/*
 * Parcelable that travels as a Binder: writeToParcel creates a local ResultReceiverStub on first
 * use and writes its binder, and the Parcel constructor reads a binder back, using the local
 * interface in the same process or a Proxy otherwise.
 */
package app.result;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class ResultReceiver implements Parcelable {

	public final class ResultReceiverStub extends IResultReceiver.Stub {
        // Receiver instance that incoming transactions are delivered to
        final ResultReceiver outer = ResultReceiver.this;
    }

    public static final Parcelable.Creator<ResultReceiver> CREATOR = new ResultReceiverCreator();
	public IResultReceiver receiver;

	public ResultReceiver(Parcel in) {
        IBinder binder = in.readStrongBinder();
        int flag = IResultReceiver.Stub.FLAG;
        IResultReceiver result;
        if (binder == null) {
            result = null;
        } else {
            IInterface local = binder.queryLocalInterface(IResultReceiver.DESCRIPTOR);
            // queryLocalInterface finds the attached stub only in the process that created it;
            // elsewhere it returns null and the binder is wrapped in a Proxy.
            result = local != null && local instanceof IResultReceiver ? (IResultReceiver) local : new IResultReceiver.Stub.Proxy(binder);
        }
        receiver = result;
	}

    public void send(int resultCode, Bundle resultData) {
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
        // Synchronized so concurrent writes create at most one stub and all write the same binder.
        synchronized (this) {
            if (receiver == null) {
                receiver = new ResultReceiverStub();
            }

            dest.writeStrongBinder(receiver.asBinder());
        }
    }
}
