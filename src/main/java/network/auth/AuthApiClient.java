/*
 * Builds a Retrofit client for the token endpoint and, when asked, exchanges the stored refresh
 * token for a new token pair, which it writes back into the preferences. The constructor wires an
 * OkHttp client with logging, fixed timeouts and a Gson converter, then creates the UserApi
 * service that refreshToken calls synchronously. refreshToken returns true when the caller may go
 * on: either new tokens were stored, or the server sent certain tolerated 400/403 errors. It
 * returns false when the refresh failed outright or the session was ended through redirectToLogin.
 * Because the call blocks, it has to run off the main thread, as it does inside an OkHttp
 * interceptor or authenticator.
 */
package network.auth;

import android.content.Context;

import com.galmetia.goshare.R;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.api.UserApi;
import app.model.AuthToken;
import app.scooter.data.ScooterDao;
import app.util.AppUtils;
import app.util.CryptoUtil;

import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 管理 OkHttpClient 並負責 refresh token，為 TokenAuthenticator, TokenInterceptor 內使用之網路 handler.
 */
public final class AuthApiClient {

    public final Context context;
    public final PreferenceHelper preferences;
    /**
     * Passed to AppUtils.clearUserData when redirectToLogin ends the session.
     */
    public final ScooterDao authConfig;

    /**
     * Created once in the constructor; every refresh goes through this service.
     */
    public UserApi authService;

    public AuthApiClient(Context context, PreferenceHelper preferences, ScooterDao authConfig) {
        this.context = context;
        this.preferences = preferences;
        this.authConfig = authConfig;

        // BODY level makes the interceptor read full request and response bodies, but
        // HttpBodyLogger drops every line, so nothing is printed.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpBodyLogger());
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder okClientBuilder = new OkHttpClient.Builder();
        okClientBuilder.addInterceptor(interceptor);
        // Connect and read each get 10 s, while callTimeout caps the whole call, body included, at
        // 30 s.
        okClientBuilder.connectTimeout(10, TimeUnit.SECONDS);
        okClientBuilder.readTimeout(10, TimeUnit.SECONDS);
        okClientBuilder.callTimeout(30, TimeUnit.SECONDS);

        OkHttpClient httpClient = okClientBuilder.build();

        Retrofit.Builder restBuilder = new Retrofit.Builder();
        Gson gson;
        gson = new GsonBuilder().create();
        restBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        // Use processed okhttp client for retrofit to intercept request/response
        restBuilder.baseUrl(CryptoUtil.decrypt(AppUtils.INSTANCE.getAppContext().getString(R.string.auth_base_url)));
        restBuilder.client(httpClient);
        Retrofit restService = restBuilder.build();
        this.authService = restService.create(UserApi.class);
    }

    /**
     * This method is called in OkHttpClient intercept method.
     * Pay attention to that it is not UI thread
     *
     * @return refresh access token
     */
    public boolean refreshToken() {
        // called refresh-token API automatically
        Response<AuthToken> authTokenResponse = null;
        AuthToken authToken = null;

        try {
            // Synchronous execute blocks until the server answers or a timeout fires. An
            // IOException leaves both locals null and ends in the final false return.
            authTokenResponse = authService.requestToken(
                    AppUtils.getBasicAuthHeader(),
                    "refresh_token",
                    preferences.getUuid(),
                    preferences.getRefreshToken()
            ).execute();
            // body() is null for a non-2xx response, which sends control into the error branch
            // with the response still set.
            authToken = authTokenResponse.body();
        } catch (IOException e) {
            e.toString();
            e.printStackTrace();
        }
        if (authToken != null) {
            preferences.setRefreshToken(authToken.getRefreshToken());
            preferences.setAccessToken(authToken.getAccessToken());
            // access token is treated as expired 57 minutes from now
            Calendar newTime = Calendar.getInstance();
            // For example, a refresh at 10:00 stores an expiry of 10:57, so the token is renewed a
            // few minutes before the server would reject it.
            newTime.add(Calendar.MINUTE, 57);
            preferences.setAccessTokenExpiredTime(newTime.getTimeInMillis());
            // A non-numeric status makes parseInt throw NumberFormatException out of this method.
            preferences.setUserStatus(Integer.parseInt(authToken.getStatus()));
            // Status 100 stores the email, sets the email state to 1 and resets the expiry to 0,
            // so the access token counts as already expired.
            if (preferences.getUserStatus() == 100) {
                preferences.setEmailState(1);
                preferences.setEmail(authToken.getEmail());
                preferences.setAccessTokenExpiredTime(0);
            } else if (preferences.getUserStatus() == 3) {
                // Status 3 marks both netverify states as 1.
                preferences.setNetverifyDlState(1);
                preferences.setNetverifyIdState(1);
            }
            return true;
        } else {
            // Reached when the call threw, leaving the response null, or when the server returned
            // no parsable body.
            String errorMessage = "", errorCode = "";
            if (authTokenResponse != null) {
                authTokenResponse.code();
                try {
                    // For non-2xx responses errorBody holds the raw error text; it is read once
                    // into errorMessage because reading consumes the stream.
                    errorMessage = authTokenResponse.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Only 400, 401, 403 and 404 are examined. Any other code, for example 500, skips
                // the redirect and returns false.
                if (authTokenResponse.code() == 400
                        || authTokenResponse.code() == 401
                        || authTokenResponse.code() == 404
                        || authTokenResponse.code() == 403
                ) {
                    // For 400, an empty body returns true and error codes A01, A07 or A08 end the
                    // session with false. Any other code, A06 included, returns true. A body that
                    // is not JSON or lacks error_code falls through the catch to the redirect
                    // below.
                    if (authTokenResponse.code() == 400) {
                        if (errorMessage.isEmpty()) {
                            return true;
                        }
                        try {
                            errorCode = new JSONObject(errorMessage).getString("error_code");
                            if (errorCode.equalsIgnoreCase("A01")
                                    || errorCode.equalsIgnoreCase("A07")
                                    || errorCode.equalsIgnoreCase("A08")
                            ) {
                                redirectToLogin();
                                return false;
                            } else if (errorCode.equalsIgnoreCase("A06")) {
                                // A06: no redirect
                            }
                            return true;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (authTokenResponse.code() == 403) {
                        // For 403, an empty body returns true, E05 ends the session with false and
                        // any other code returns true. An unparsable body falls through to the
                        // redirect below.
                        if (errorMessage.isEmpty()) {
                            return true;
                        }
                        try {
                            errorCode = new JSONObject(errorMessage).getString("error_code");
                            if (errorCode.equalsIgnoreCase("E05")) {
                                redirectToLogin();
                                return false;
                            }
                            return true;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Reached for 401 and 404, and for 400 or 403 bodies that failed to parse; the
                    // method then returns false.
                    redirectToLogin();
                }
            }
        }

        return false;
    }

    /**
     * Acts only while a refresh token is stored: it clears user data and starts the phone
     * verification screen from the stored context.
     */
    public void redirectToLogin() {
        if (AppUtils.hasRefreshToken(preferences)) {
            AppUtils.clearUserData(authConfig, preferences);
            Context context = this.context;
            context.startActivity(AppUtils.createPhoneVerificationIntent(context));
        }
    }
}
