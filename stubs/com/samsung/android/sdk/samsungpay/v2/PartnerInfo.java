// Stand-in for the Samsung Pay SDK's com.samsung.android.sdk.samsungpay.v2.PartnerInfo (no registry serves it):
// the partner service id and its data bundle.
package com.samsung.android.sdk.samsungpay.v2;

import android.os.Bundle;

public class PartnerInfo {
    private final String serviceId;
    private final Bundle data;

    public PartnerInfo(String serviceId, Bundle data) {
        this.serviceId = serviceId;
        this.data = data;
    }
}
