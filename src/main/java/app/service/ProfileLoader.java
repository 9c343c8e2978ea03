package app.service;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.callbacks2.MultiCallback;
import app.camera.control.DispatchingCallback;
import mapping.ResultTransform;
import app.result2.Resource;

/**
 * Produces a Resource<Void> for userId; the authorization header is read once, when a() runs, and
 * reused for the whole request.
 */
public final class ProfileLoader implements ObservableOnSubscribe<Resource<Void>> {

    public final AuthService api;
    public final String userId;

    public ProfileLoader(AuthService api, String userId) {
        this.api = api;
        this.userId = userId;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        String authHeader = this.api.preferences.getAuthorizationHeader();

        this.api.tokenApi.getImageUploadUrl(authHeader)
                .subscribeOn(Schedulers.io())
                .map(new ResultTransform(20))
                .subscribeOn(Schedulers.io())
                .c(new SuccessHandler(1, this, userId))
                .subscribe(new ConsumerSingleObserver<>(new MultiCallback(5, this, emitter),
                        new DispatchingCallback(5, this, emitter)));
    }
}
