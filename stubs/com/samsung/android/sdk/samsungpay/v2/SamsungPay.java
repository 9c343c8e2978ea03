// Stand-in for the Samsung Pay SDK's com.samsung.android.sdk.samsungpay.v2.SamsungPay (no registry serves it):
// this machine is no Samsung device, so the status is SPAY_NOT_SUPPORTED (0) with the reason
// ERROR_DEVICE_NOT_SAMSUNG (-350).
package com.samsung.android.sdk.samsungpay.v2;

import android.content.Context;
import android.os.Bundle;

public final class SamsungPay {

    public SamsungPay(Context context, PartnerInfo partnerInfo) {
    }

    public void getSamsungPayStatus(StatusListener listener) {
        Bundle data = new Bundle();
        data.putInt("errorReason", -350);
        listener.onSuccess(0, data);
    }
}
