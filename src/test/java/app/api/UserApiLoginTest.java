/*
 * Runs the SMS login against a BackendServer started on port 8089 before each test and closed
 * after it. A UserApi is built on that server, an SMS code is requested with a PKCE S256
 * challenge, and the code the server issued is read back from it. Login uses Basic client
 * credentials, that code and the verifier, and the tokens go into the encrypted preferences. The
 * Bearer token then creates and reads the profile, and the refresh token is traded once. A wrong
 * code must answer 400, and an unknown bearer or a reused refresh token must answer 401.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.galmetia.goshare.R;
import com.galmetia.goshare.data.local.pref.PreferenceMigration;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;

import app.model.AuthToken;
import app.model.UserProfile;
import app.util.CryptoUtil;
import api.response.SmsCodeResponse;
import okhttp3.OkHttpClient;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The SMS login job: the app's UserApi, built on the base URL the app decrypts from its string
 * resources, asks the backend stand-in (in-process on 8089) for a code with a PKCE challenge, logs in
 * with the code and verifier, and keeps the tokens in the encrypted store the preferences use.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserApiLoginTest {
    /**
     * A new server is started for every test method and closed in stopBackend, so the port is free
     * again for the next one.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(8089);
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    /**
     * The client is built anew on every call. Retrofit rejects a base URL that does not end in
     * '/', so the decrypted resource must end that way. The RxJava2 adapter lets the API methods
     * return Singles, which the test waits on with blockingGet, and Gson turns the JSON bodies
     * into AuthToken, SmsCodeResponse and UserProfile.
     */
    private static UserApi userApi(Context context) {
        return new Retrofit.Builder()
                .baseUrl(CryptoUtil.decrypt(context.getString(R.string.auth_base_url)))
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(UserApi.class);
    }

    @Test
    public void smsCodeLoginStoresTokensAndOpensTheProfile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserApi api = userApi(context);
        // 51 characters, all letters, digits or '-', so it fits the 43 to 128 unreserved
        // characters a PKCE verifier may have.
        String verifier = "verifier-0123456789-abcdefghijklmnopqrstuvwxyz-0123";
        // The S256 challenge is the SHA-256 of the verifier's ASCII bytes, base64url-encoded
        // without padding. The 32-byte digest always gives 43 characters.
        String challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(
                MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)));

        HashMap<String, Object> request = new HashMap<>();
        request.put("username", "+886912345678");
        request.put("code_challenge", challenge);
        request.put("code_challenge_method", "S256");
        // A Retrofit Response is returned for any HTTP status, so a non-2xx answer shows up in
        // isSuccessful or code() rather than as an exception.
        Response<SmsCodeResponse> sent = api.requestSmsCode(request).blockingGet();
        assertTrue(sent.isSuccessful());

        // The code issued for this number is read from the server's smsCodes map, keyed by the
        // username exactly as it was sent.
        String code = backend.smsCodes.get("+886912345678");
        // HTTP Basic credentials are the decrypted client id followed by ':' and an empty secret,
        // base64-encoded.
        String basic = "Basic " + Base64.getEncoder().encodeToString(
                (CryptoUtil.decrypt(context.getString(R.string.authorization_oauth_client_id)) + ":").getBytes(StandardCharsets.UTF_8));
        // The wrong code is tried first. The correct login on the next line must still succeed
        // afterwards, so a failed attempt must not use up the issued code.
        Response<AuthToken> wrong = api.loginWithSmsCode(basic, "sms_code", "+886912345678", "device", "000000x", verifier).blockingGet();
        assertEquals(400, wrong.code());
        Response<AuthToken> login = api.loginWithSmsCode(basic, "sms_code", "+886912345678", "device", code, verifier).blockingGet();
        assertTrue(login.isSuccessful());
        AuthToken token = login.body();
        assertNotNull(token.getAccessToken());
        assertEquals("100", token.getStatus());

        // apply() writes to disk in the background but updates memory at once, so the getString
        // calls below already see both tokens.
        SharedPreferences secret = PreferenceMigration.startEncryption(context);
        secret.edit().putString("pref_key_access_token", token.getAccessToken())
                .putString("pref_key_refresh_token", token.getRefreshToken()).apply();

        HashMap<String, Object> names = new HashMap<>();
        names.put("first_name", "Mei");
        names.put("last_name", "Lin");
        String bearer = "Bearer " + secret.getString("pref_key_access_token", "");
        assertTrue(api.createUser(bearer, names).blockingGet().isSuccessful());
        UserProfile profile = api.getSelfUser(bearer).blockingGet().body();
        assertEquals("Mei", profile.getFirstName());
        assertEquals("+886912345678", profile.getPhoneNumber());
        // An unknown access token is refused with 401 rather than an empty profile.
        assertEquals(401, api.getSelfUser("Bearer stale").blockingGet().code());

        // The blocking refresh AuthApiClient runs: a new pair, and the used refresh token is spent.
        String refresh = secret.getString("pref_key_refresh_token", "");
        // execute() runs the Call synchronously on this thread. The same refresh token is sent
        // twice: the first answers a new access token, and the second must get 401.
        retrofit2.Response<AuthToken> refreshed = api.requestToken(basic, "refresh_token", "device", refresh).execute();
        assertTrue(refreshed.isSuccessful());
        assertFalse(refreshed.body().getAccessToken().equals(token.getAccessToken()));
        assertEquals(401, api.requestToken(basic, "refresh_token", "device", refresh).execute().code());
    }
}
