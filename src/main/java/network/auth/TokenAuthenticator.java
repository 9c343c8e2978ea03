/*
 * Answers an OkHttp authentication challenge by refreshing the token through its own
 * AuthApiClient, then retries the request with the new Authorization header. authenticate is
 * synchronized, so concurrent challenges refresh one at a time.
 */
package network.auth;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import java.util.Objects;

import app.scooter.data.ScooterDao;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * 1. Handle 401 status code from response, then refresh token automatically
 * 2. Retry original request with the refreshed access token
 */
public final class TokenAuthenticator implements Authenticator {

    public final PreferenceHelper preferences;
    public final AuthApiClient authClient;

    public TokenAuthenticator(
            Context context,
            PreferenceHelper preferences,
            ScooterDao scooterDao) {
        this.preferences = preferences;
        authClient = new AuthApiClient(context, preferences, scooterDao);
    }


    @Nullable
    @Override
    public synchronized Request authenticate(Route route, @NonNull Response response) {
        Objects.toString(response);
        Response prior = response.priorResponse();
        // A prior 401 means the request already retried with a refreshed token was rejected too;
        // returning null stops OkHttp from retrying again.
        if (prior != null && prior.code() == 401) {
            return null;
        }
        // true can also come from a tolerated 400/403 error, in which case the header is built
        // from whatever token is stored.
        if (authClient.refreshToken()) {
            return response.request().newBuilder()
                    .header("Authorization", preferences.getAuthorizationHeader())
                    .build();
        } else {
            Objects.toString(response);
            return null;
        }
    }
}
