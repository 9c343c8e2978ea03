package app.service;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableEmitter;

import app.model.UserPayment;
import retrofit2.Response;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.ObservableOnSubscribe;

public final class SessionSubscriber implements ObservableOnSubscribe<Object> {
    public final AuthService repository;
    public final Object argument;

    public SessionSubscriber(AuthService repository, Object argument) {
        this.repository = repository;
        this.argument = argument;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        final AuthService repository = this.repository;
        final Object callback = this.argument;

        Single<Response<UserPayment>> single = repository.loginApi.getPayment(repository.preferences.getAuthorizationHeader());
        Single<Response<UserPayment>> upstreamSingle = single.subscribeOn(Schedulers.io());
        // Passes this subscriber rather than the repository, together with the emitter and the
        // stored argument.
        // Was SessionCallback kind 2 (class missing): the payment settings are saved, then the
        // stored argument is passed on.
        FileWriteHandler fileWriteHandler = new FileWriteHandler(emitter, 2);
        emitter.setDisposable(upstreamSingle.subscribeWith(new ConsumerSingleObserver<Response<UserPayment>>(response -> {
            if (response.body() != null) {
                AuthService.saveSettings(repository, response.body());
            }
            emitter.onNext(callback);
            emitter.onComplete();
        }, fileWriteHandler)));
    }
}
