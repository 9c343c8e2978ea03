/*
 * Two Retrofit GET calls on v1/app_info that differ only in the Authorization header. Each emits
 * once with the whole Response, so callers can read the HTTP status as well as the parsed AppInfo.
 */
package api;

import info.AppInfo;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * App-info/version check (AppInfoProvider). Also imported as app.api.AppInfoApi: this one serves both.
 */
public interface AppInfoApi {

    /**
     * Sends no Authorization header, so it works without a signed-in user.
     */
    @GET("v1/app_info")
    Single<Response<AppInfo>> getAppInfo(@Query("client_type") String clientType,
                                         @Query("version") String version,
                                         @Query("locale") String locale);

    /** Same, for a signed-in user. */
    @GET("v1/app_info")
    Single<Response<AppInfo>> getAuthorizedAppInfo(@Query("client_type") String clientType,
                                                   @Query("version") String version,
                                                   @Query("locale") String locale,
                                                   @Header("Authorization") String accessToken);
}
