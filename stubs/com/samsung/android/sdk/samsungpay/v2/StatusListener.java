// Stand-in for the Samsung Pay SDK's com.samsung.android.sdk.samsungpay.v2.StatusListener (no registry serves it).
package com.samsung.android.sdk.samsungpay.v2;

import android.os.Bundle;

public interface StatusListener {
    void onSuccess(int status, Bundle data);

    void onFail(int errorCode, Bundle data);
}
