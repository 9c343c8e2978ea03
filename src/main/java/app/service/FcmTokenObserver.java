/*
 * Observes an FCM token upload response for its FcmTokenSync owner. onComplete stores an empty
 * uploaded token, so the owner's next sync sees no previous value and uploads again; onError only
 * logs the message.
 */
package app.service;

import java.util.Objects;

import io.reactivex.observers.DisposableObserver;

import logging.Logger;
import retrofit2.Response;

public final class FcmTokenObserver extends DisposableObserver<Response<?>> {
    public final FcmTokenSync owner;

    public FcmTokenObserver(FcmTokenSync owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        int i = FcmTokenSync.LOG_TAG_ID;
        this.owner.prefs.setUploadedFcmToken("");
    }

    @Override
    public final void onError(Throwable e) {
        int i = FcmTokenSync.LOG_TAG_ID;
        Logger.error("onError: " + e.getMessage());
    }

    @Override
    public final void onNext(Response<?> response) {
        int i = FcmTokenSync.LOG_TAG_ID;
        Objects.toString(response);
    }
}
