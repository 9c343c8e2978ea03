package app.service;

import app.callbacks2.MultiCallback;
import app.camera.control.DispatchingCallback;
import mapping.ResultTransform;
import app.result2.Resource;

/**
 * Produces a Resource<Void> for userId; the authorization header is read once, when a() runs, and
 * reused for the whole request.
 */
public final class ProfileLoader implements aj.f_2<Resource<Void>> {

    public final AuthService api;
    public final String userId;

    public ProfileLoader(AuthService api, String userId) {
        this.api = api;
        this.userId = userId;
    }

    @Override
    public final void a(jj.c_2.a_2 emitter) {
        String authHeader = this.api.preferences.getAuthorizationHeader();

        this.api.tokenApi.getImageUploadUrl(authHeader)
                .i(qj.a_2.b)
                .c(new ResultTransform(20))
                .i(qj.a_2.b)
                .c(new SuccessHandler(1, this, userId))
                .a(new hj.f_2<>(new MultiCallback(5, this, emitter),
                        new DispatchingCallback(5, this, emitter)));
    }
}
