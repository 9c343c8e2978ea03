/*
 * Requests a new token with the stored refresh token and reports the outcome on an Observable
 * emitter as one Resource item. The request sends the basic auth header, the refresh_token grant
 * and the stored uuid. When the response has a body, the token is saved through
 * AuthService.saveToken before success is emitted and the emitter completes.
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
import app.result2.Resource;
import io.reactivex.ObservableOnSubscribe;
import app.util.AppUtils;

public final class RefreshSubscriber implements ObservableOnSubscribe<Resource<AuthToken>> {
    public final AuthService repository;

    public RefreshSubscriber(AuthService repository) {
        this.repository = repository;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        final AuthService repository = this.repository;

        UserApi tokenApi = repository.tokenApi;
        String basicAuthHeader = AppUtils.getBasicAuthHeader();
        PreferenceHelper preferences = repository.preferences;
        Single<Response<AuthToken>> single = tokenApi.refreshToken(basicAuthHeader, "refresh_token", preferences.getUuid(), preferences.getRefreshToken());
        Single<Response<AuthToken>> upstreamSingle = single.subscribeOn(Schedulers.io());
        // The result is handled here (was DispatchingCallback kind 4), and FileWriteHandler kind 3
        // gets errors instead of ErrorHandler.
        FileWriteHandler fileWriteHandler = new FileWriteHandler(emitter, 3);
        // An empty body emits an error Resource with the HTTP code and an empty AuthToken, without
        // completing. Failures go to FileWriteHandler. Setting the disposable lets a downstream
        // dispose cancel the request.
        emitter.setDisposable(upstreamSingle.subscribeWith(new ConsumerSingleObserver<Response<AuthToken>>(response -> {
            if (response.body() != null) {
                AuthToken token = response.body();
                AuthService.saveToken(repository, token);
                Resource<AuthToken> resource = Resource.success(response.body());
                emitter.onNext(resource);
                emitter.onComplete();
            } else {
                Resource<AuthToken> resource = Resource.error(response.code(), "", new AuthToken());
                emitter.onNext(resource);
            }
        }, fileWriteHandler)));
    }
}
