package app.service;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import app.api.UserApi;
import app.camera.control.DispatchingCallback;
import app.model.AuthToken;
import app.net.ApiResponse;
import app.observe.CallbackObserver;
import app.result2.Resource;
import app.rx.OnSubscribe;
import app.util.AppUtils;

public final class RefreshSubscriber implements OnSubscribe<Resource<AuthToken>> {
    public final AuthService repository;

    public RefreshSubscriber(AuthService repository) {
        this.repository = repository;
    }

    @Override
    public void subscribe(jj.c_2.a_2 emitter) {
        final AuthService repository = this.repository;

        UserApi tokenApi = repository.tokenApi;
        String basicAuthHeader = AppUtils.getBasicAuthHeader();
        PreferenceHelper preferences = repository.preferences;
        aj.d_2<ApiResponse<AuthToken>> single = tokenApi.refreshToken(basicAuthHeader, "refresh_token", preferences.getUuid(), preferences.getRefreshToken());
        aj.d_2<ApiResponse<AuthToken>> upstreamSingle = single.i(qj.a_2.b);
        // DispatchingCallback kind 4 gets the result, and FileWriteHandler kind 3 gets errors
        // instead of ErrorHandler.
        DispatchingCallback dispatchingCallback = new DispatchingCallback(4, this, emitter);
        FileWriteHandler fileWriteHandler = new FileWriteHandler(emitter, 3);
        CallbackObserver callbackObserver = new CallbackObserver(dispatchingCallback, fileWriteHandler);
        upstreamSingle.a(callbackObserver);
    }
}
