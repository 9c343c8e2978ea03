package app.service;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.callbacks2.CallbackAdapter;
import app.camera.control.DispatchingCallback;
import app.model.UserProfile;
import app.result2.Resource;

public final class WalletLoader implements ObservableOnSubscribe<Resource<UserProfile>> {

    public final AuthService api;

    public WalletLoader(AuthService api) {
        this.api = api;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        AuthService api = this.api;
        // The profile passes CallbackAdapter, which receives this loader; errors go through
        // FileWriteHandler kind 1, which forwards the Throwable to the emitter.
        Single task = api.tokenApi
                .getSelfUser(api.preferences.getAuthorizationHeader())
                .subscribeOn(Schedulers.io())
                .map(new CallbackAdapter(this, 8));

        task.subscribe(new ConsumerSingleObserver<>(new DispatchingCallback(3, this, emitter),
                new FileWriteHandler(emitter, 1)));
    }
}
