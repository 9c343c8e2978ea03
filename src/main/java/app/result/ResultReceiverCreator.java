/*
 * The CREATOR that Parcel uses to rebuild ResultReceiver objects through the Parcel constructor
 * and to allocate typed arrays.
 */
package app.result;

import android.os.Parcel;
import android.os.Parcelable;

class ResultReceiverCreator implements Parcelable.Creator<ResultReceiver> {

    ResultReceiverCreator() {
    }


    @Override
    public ResultReceiver createFromParcel(Parcel in) {
        return new ResultReceiver(in);
    }

    @Override
    public ResultReceiver[] newArray(int size) {
        return new ResultReceiver[size];
    }
}
