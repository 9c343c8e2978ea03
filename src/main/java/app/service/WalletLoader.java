package app.service;

import app.callbacks2.CallbackAdapter;
import app.camera.control.DispatchingCallback;
import app.model.UserProfile;
import app.result2.Resource;

public final class WalletLoader implements aj.f_2<Resource<UserProfile>> {

    public final AuthService api;

    public WalletLoader(AuthService api) {
        this.api = api;
    }

    @Override
    public final void a(jj.c_2.a_2 emitter) {
        AuthService api = this.api;
        // The profile passes CallbackAdapter, which receives this loader; errors go through
        // FileWriteHandler kind 1, which forwards the Throwable to the emitter.
        aj.d_2 task = api.tokenApi
                .getSelfUser(api.preferences.getAuthorizationHeader())
                .i(qj.a_2.b)
                .c(new CallbackAdapter(this, 8));

        task.a(new hj.f_2<>(new DispatchingCallback(3, this, emitter),
                new FileWriteHandler(emitter, 1)));
    }
}
