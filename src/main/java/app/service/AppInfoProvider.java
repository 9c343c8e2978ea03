package app.service;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import api.AppInfoApi;
import callbacks.ResponseMapper;
import info.AppInfo;
import mapping.ResultTransform;
import app.result2.Resource;
import app.util.AppUtils;

public final class AppInfoProvider {

    /**
     * Both requests send these two constants as their first two arguments, so changing either
     * changes what both endpoints receive.
     */
    private static final String DEFAULT_APP_VERSION = "1";
    private static final String DEFAULT_BUILD_NUMBER = "2.14.7.428";

    public final PreferenceHelper prefs;
    public final AppInfoApi api;

    public AppInfoProvider(PreferenceHelper prefs, AppInfoApi api) {
        this.prefs = prefs;
        this.api = api;
    }

    public final Single<Resource<AppInfo>> fetchAppInfo() {
        // With a refresh token stored, the authorized endpoint gets the header and ResponseMapper;
        // otherwise the anonymous endpoint is mapped by ResultTransform instead.
        if (AppUtils.hasRefreshToken(this.prefs)) {
            return this.api.getAuthorizedAppInfo(
                            DEFAULT_APP_VERSION,
                            DEFAULT_BUILD_NUMBER,
                            AppUtils.getLocaleTag(),
                            this.prefs.getAuthorizationHeader())
                    .subscribeOn(Schedulers.io())
                    .map(new ResponseMapper(6));
        } else {
            return this.api.getAppInfo(DEFAULT_APP_VERSION, DEFAULT_BUILD_NUMBER, AppUtils.getLocaleTag())
                    .subscribeOn(Schedulers.io())
                    .map(new ResultTransform(10));
        }
    }
}
