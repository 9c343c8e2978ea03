package app.service;

import app.model.TripSchedule;
import app.result2.Resource;

public final class PaymentStatusLoader implements aj.f_2<Resource<TripSchedule>> {

    public final AuthService api;

    public PaymentStatusLoader(AuthService api) {
        this.api = api;
    }

    @Override
    public final void a(jj.c_2.a_2 emitter) {
        AuthService api = this.api;
        // Produces a Resource<TripSchedule> from getRelics; ErrorLogHandler kind 1 is not 0, so it
        // takes the default branch and forwards the Throwable.
        api.tokenApi.getRelics(api.preferences.getAuthorizationHeader())
                .i(qj.a_2.b)
                .a(new hj.f_2<>(new ResultHandler(emitter, 2),
                        new ErrorLogHandler(emitter, 1)));
    }
}
