/*
 * Refreshes the stored token with the same request as RefreshSubscriber, but emits the argument
 * given at construction instead of a Resource. A response body is saved through
 * AuthService.saveToken. With or without a body, the argument is emitted and the emitter
 * completes, so the HTTP code is never reported.
 */
package app.service;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableEmitter;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import app.api.UserApi;
import app.model.AuthToken;
import retrofit2.Response;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.ObservableOnSubscribe;
import app.util.AppUtils;

public final class TokenRefreshSubscriber implements ObservableOnSubscribe<Object> {
    public final AuthService repository;
    public final Object argument;

    public TokenRefreshSubscriber(AuthService repository, Object argument) {
        this.repository = repository;
        this.argument = argument;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        final AuthService repository = this.repository;
        final Object callback = this.argument;

        UserApi tokenApi = repository.tokenApi;
        String basicAuthHeader = AppUtils.getBasicAuthHeader();
        PreferenceHelper preferences = repository.preferences;
        Single<Response<AuthToken>> single = tokenApi.refreshToken(basicAuthHeader, "refresh_token", preferences.getUuid(), preferences.getRefreshToken());
        Single<Response<AuthToken>> upstreamSingle = single.subscribeOn(Schedulers.io());
        // The kind numbers select behaviour inside each handler; ErrorHandler kind 1 passes the
        // throwable on unchanged.
        // Was TokenCallback kind 1 (class missing): the new token is saved, then the response this
        // refresh stands in for is passed on.
        ErrorHandler errorHandler = new ErrorHandler(emitter, 1);
        emitter.setDisposable(upstreamSingle.subscribeWith(new ConsumerSingleObserver<>(response -> {
            if (response.body() != null) {
                AuthService.saveToken(repository, response.body());
            }
            // Emitted even when the body is empty, so downstream cannot tell a saved token from a
            // refused one by this item. Only a network failure reaches ErrorHandler and fails the
            // stream.
            emitter.onNext(callback);
            emitter.onComplete();
        }, errorHandler::accept)));
    }
}
