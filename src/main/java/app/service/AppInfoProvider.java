package app.service;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import api.AppInfoApi;
import info.AppInfo;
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
        // With a refresh token stored, the authorized endpoint gets the header; otherwise the
        // anonymous endpoint is called. Either reply becomes a Resource.
        if (AppUtils.hasRefreshToken(this.prefs)) {
            return this.api.getAuthorizedAppInfo(
                            DEFAULT_APP_VERSION,
                            DEFAULT_BUILD_NUMBER,
                            AppUtils.getLocaleTag(),
                            this.prefs.getAuthorizationHeader())
                    .subscribeOn(Schedulers.io())
                    .map(Resource::fromResponse); // Was callbacks.ResponseMapper kind 6: the reply as a Resource.
        } else {
            return this.api.getAppInfo(DEFAULT_APP_VERSION, DEFAULT_BUILD_NUMBER, AppUtils.getLocaleTag())
                    .subscribeOn(Schedulers.io())
                    .map(Resource::fromResponse); // Was mapping.ResultTransform kind 10: the reply as a Resource.
        }
    }
}
