package app.service;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.data.remote.apireqbody.TokenRequestBody;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import api.PushApi;
import logging.Logger;

import java.util.Objects;

/**
 * Manages the FCM token lifecycle: retrieves the token from Firebase,
 * compares it to the last-uploaded value, and syncs to the push service.
 */
public final class FcmTokenSync {
    public static final int LOG_TAG_ID = 0;
    public final PreferenceHelper prefs;
    public final PushApi api;

    public FcmTokenSync(PreferenceHelper prefs, PushApi api) {
        this.prefs = prefs;
        this.api = api;
    }

    /**
     * Retrieves the current FCM registration token and uploads it to the
     * push service if it differs from the previously uploaded token.
     */
    public final void syncFcmToken() {
        com.google.firebase.messaging.a_2 store = FirebaseMessaging.m;
        FirebaseMessaging message;
        synchronized (FirebaseMessaging.class) {
            message = FirebaseMessaging.getInstance(gf.e_2.d());
        }

        ng.a_2 registration = message.b;
        Task task;
        // With registration present its task supplies the token; otherwise the fetch is submitted
        // to message.h and completes the TaskCompletionSource.
        if (registration != null) {
            task = registration.b();
        } else {
            TaskCompletionSource source = new TaskCompletionSource();
            androidx.appcompat.app.h_2 fetchToken = new androidx.appcompat.app.h_2(23, message, source);
            message.h.execute(fetchToken);
            task = source.getTask();
        }

        task.addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public final void onComplete(Task<String> task) {
                // A failed task only logs; the stored token is left as it was, so the next call
                // tries again.
                if (!task.isSuccessful()) {
                    int i = FcmTokenSync.LOG_TAG_ID;
                    Logger.warn("getInstanceId failed: " + task.getException());
                } else if (task.getResult() != null) {
                    String token = task.getResult();
                    String previous = FcmTokenSync.this.prefs.getUploadedFcmToken();
                    // The match ignores case, and an empty stored token never matches, so a
                    // cleared preference always leads to an upload.
                    if (!previous.isEmpty() && previous.equalsIgnoreCase(token)) {
                        int i = FcmTokenSync.LOG_TAG_ID;
                    } else {
                        String authHeader = FcmTokenSync.this.prefs.getAuthorizationHeader();
                        TokenRequestBody body = new TokenRequestBody(token);
                        // token is captured by the callback below and stored only after this
                        // upload reports back.
                        FcmTokenSync.this.api.uploadFcmToken(authHeader, body)
                                .i(qj.a_2.b)
                                .f(bj.a_2.a())
                                .a(new oj.a_2() {
                                    @Override
                                    public final void b() {
                                        int i = FcmTokenSync.LOG_TAG_ID;
                                    }

                                    @Override
                                    public final void d(Throwable e) {
                                        int i = FcmTokenSync.LOG_TAG_ID;
                                        Logger.error("onError " + e);
                                    }

                                    @Override
                                    public final void e(Object o) {
                                        sl.b0_2 resp = (sl.b0_2) o;
                                        int i = FcmTokenSync.LOG_TAG_ID;
                                        Objects.toString(resp);
                                        // The token is saved only when resp.a() equals 200; any
                                        // other value or an error keeps the old value, so a later
                                        // sync uploads again.
                                        if (200 == resp.a()) {
                                            FcmTokenSync.this.prefs.setUploadedFcmToken(token);
                                        }
                                    }
                                });
                    }
                } else {
                    // A successful task with a null result is logged and nothing is uploaded or
                    // stored.
                    int i = FcmTokenSync.LOG_TAG_ID;
                    Logger.warn("Get fcm token with NULL result");
                }
            }
        });
    }

}
