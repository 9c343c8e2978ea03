package app.service;

import app.model.UserPayment;
import app.net.ApiResponse;
import app.observe.CallbackObserver;
import app.rx.OnSubscribe;
import app.session.SessionCallback;

public final class SessionSubscriber implements OnSubscribe<Object> {
    public final AuthService repository;
    public final Object argument;

    public SessionSubscriber(AuthService repository, Object argument) {
        this.repository = repository;
        this.argument = argument;
    }

    @Override
    public void subscribe(jj.c_2.a_2 emitter) {
        final AuthService repository = this.repository;
        final Object callback = this.argument;

        aj.d_2<ApiResponse<UserPayment>> single = repository.loginApi.getPayment(repository.preferences.getAuthorizationHeader());
        aj.d_2<ApiResponse<UserPayment>> upstreamSingle = single.i(qj.a_2.b);
        // Passes this subscriber rather than the repository, together with the emitter and the
        // stored argument.
        SessionCallback sessionCallback = new SessionCallback(2, this, emitter, callback);
        FileWriteHandler fileWriteHandler = new FileWriteHandler(emitter, 2);
        CallbackObserver callbackObserver = new CallbackObserver(sessionCallback, fileWriteHandler);
        upstreamSingle.a(callbackObserver);
    }
}
