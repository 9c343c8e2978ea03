/*
 * Requests getRelics with the stored authorization header on the io scheduler and ties the request
 * to the emitter's disposable. The reply is passed to ErrorHandler kind 2 together with the
 * emitter; request errors go to ErrorLogHandler kind 1, which ends the emitter with onError.
 */
package app.service;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.model.TripSchedule;
import app.result2.Resource;

public final class PaymentStatusLoader implements ObservableOnSubscribe<Resource<TripSchedule>> {

    public final AuthService api;

    public PaymentStatusLoader(AuthService api) {
        this.api = api;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        AuthService api = this.api;
        emitter.setDisposable(api.tokenApi.getRelics(api.preferences.getAuthorizationHeader())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ConsumerSingleObserver<>(new ErrorHandler(emitter, 2)::accept,
                        new ErrorLogHandler(emitter, 1))));
    }
}
