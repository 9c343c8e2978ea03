package network.auth;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import app.scooter.data.ScooterDao;
import app.util.AppUtils;

import logging.Logger2;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

/**
 * check token expiration
 * if token expired call refreshToken api
 * attach access token into header @Authorization field
 * handle dummy response -> HTTP 418
 */
public final class TokenInterceptor implements Interceptor {

    public final PreferenceHelper preferences;
    public final AuthApiClient authClient;

    public TokenInterceptor(
            Context context,
            PreferenceHelper preferences,
            ScooterDao scooterDao) {
        this.preferences = preferences;
        authClient = new AuthApiClient(context, preferences, scooterDao);
    }

    /**
     * @param chain interception chain
     * @return REST API response
     */
    @Nullable
    @Override
    public synchronized Response intercept(@NonNull Chain chain) throws IOException {

        // The method is synchronized, so every request through this interceptor runs one at a
        // time, including its network call.
        Request request = chain.request();

        // access token expired time
        long accessTokenExpiredTimeMillis = preferences.sharedPreferences.getLong("pref_key_access_token_expired_time", 0L);
        // current time
        Calendar currentTime = Calendar.getInstance();
        Date currentTimeDate = currentTime.getTime();

        currentTime.setTimeInMillis(accessTokenExpiredTimeMillis);
        Date accessTokenExpiredTimeDate = currentTime.getTime();

        // compareTo returns -1 only when now is before the expiry, so a refresh runs at or after
        // the expiry. A stored 0 always counts as expired. Users with status 100 are never
        // refreshed here.
        if (currentTimeDate.compareTo(accessTokenExpiredTimeDate) != -1
                && AppUtils.hasRefreshToken(preferences)
                && preferences.getUserStatus() != 100) {  // only call refreshToken if user has logged-in account

            // When the refresh fails, the request never reaches the server. The caller gets a
            // local 400 response with an empty body.
            if (!authClient.refreshToken()) {
                // if there is something wrong at server side or hit SOP error
                // we'll return dummy response to avoid the app from crying !!!
                return new Response.Builder()
                        .code(400)
                        .protocol(Protocol.HTTP_2)
                        .message("Dummy response")
                        .request(chain.request())
                        .body(ResponseBody.create(MediaType.parse("text/plain"), ""))
                        .build();
            }

            request = chain.request().newBuilder()
                    .header("Authorization", preferences.getAuthorizationHeader())
                    .build();
        }

        // To prevent expired access token may be used.
        // Sometimes access token may be updated by other api call, then use new access token instead of old access token.
        String headerValue = request.header("Authorization");
        // Only Bearer headers are rewritten, and the comparison ignores case. A blank stored token
        // leaves the header as sent.
        if (headerValue != null && headerValue.startsWith("Bearer")) {
            if (!preferences.getAccessToken().isEmpty() &&
                    !headerValue.equalsIgnoreCase(preferences.getAuthorizationHeader())) {
                request = chain.request().newBuilder()
                        .header("Authorization", preferences.getAuthorizationHeader())
                        .build();
            }
        }

        // Only IllegalStateException is caught, so an IOException from proceed still propagates. A
        // caught failure becomes a local 418 response with an empty body.
        Response response = null;
        try {
            // request api
            response = chain.proceed(request);
        } catch (IllegalStateException e) {
            Objects.toString(request.url());
            Logger2.logException(e);
        }
        if (response == null) {
            Objects.toString(request.url());
            response = new Response.Builder()
                    .code(418)
                    .protocol(Protocol.HTTP_2)
                    .message("response is null, Dummy response")
                    .request(chain.request())
                    .body(Util.EMPTY_RESPONSE)
                    .build();
        }
        return response;
    }
}
