// Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessaging (Firebase messaging needs Google Play
// services at run time): hands out one fixed local registration token.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
    /** Stand-in only: the token every getToken call gives. */
    public static final String LOCAL_TOKEN = "local-fcm-token";

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(LOCAL_TOKEN);
    }
}
