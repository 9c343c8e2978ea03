// Stand-in for Google Pay's com.google.android.gms.wallet.AutoResolveHelper (play-services-wallet, not served):
// the payment sheet never opens here, so there is no result to deliver to the activity.
package com.google.android.gms.wallet;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {

    private AutoResolveHelper() {
    }

    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
    }
}
