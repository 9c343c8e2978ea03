package app.service;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.data.remote.apireqbody.TokenRequestBody;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import api.PushApi;
import logging.Logger;

import java.util.Objects;

import retrofit2.Response;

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
        // The token comes from Firebase's own store, or from a fetch when none is stored yet.
        Task<String> task = FirebaseMessaging.getInstance().getToken();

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
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DisposableObserver<Response<?>>() {
                                    @Override
                                    public final void onComplete() {
                                        int i = FcmTokenSync.LOG_TAG_ID;
                                    }

                                    @Override
                                    public final void onError(Throwable e) {
                                        int i = FcmTokenSync.LOG_TAG_ID;
                                        Logger.error("onError " + e);
                                    }

                                    @Override
                                    public final void onNext(Response<?> resp) {
                                        int i = FcmTokenSync.LOG_TAG_ID;
                                        Objects.toString(resp);
                                        // The token is saved only when resp.code() equals 200; any
                                        // other value or an error keeps the old value, so a later
                                        // sync uploads again.
                                        if (200 == resp.code()) {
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
