package app.service;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import app.api.UserApi;
import app.model.AuthToken;
import app.net.ApiResponse;
import app.observe.CallbackObserver;
import app.rx.OnSubscribe;
import app.token.TokenCallback;
import app.util.AppUtils;

public final class TokenRefreshSubscriber implements OnSubscribe<Object> {
    public final AuthService repository;
    public final Object argument;

    public TokenRefreshSubscriber(AuthService repository, Object argument) {
        this.repository = repository;
        this.argument = argument;
    }

    @Override
    public void subscribe(jj.c_2.a_2 emitter) {
        final AuthService repository = this.repository;
        final Object callback = this.argument;

        UserApi tokenApi = repository.tokenApi;
        String basicAuthHeader = AppUtils.getBasicAuthHeader();
        PreferenceHelper preferences = repository.preferences;
        aj.d_2<ApiResponse<AuthToken>> single = tokenApi.refreshToken(basicAuthHeader, "refresh_token", preferences.getUuid(), preferences.getRefreshToken());
        aj.d_2<ApiResponse<AuthToken>> upstreamSingle = single.i(qj.a_2.b);
        // The kind numbers select behaviour inside each handler; ErrorHandler kind 1 passes the
        // throwable on unchanged.
        TokenCallback tokenCallback = new TokenCallback(1, this, emitter, callback);
        ErrorHandler errorHandler = new ErrorHandler(emitter, 1);
        CallbackObserver callbackObserver = new CallbackObserver(tokenCallback, errorHandler);
        upstreamSingle.a(callbackObserver);
    }
}
