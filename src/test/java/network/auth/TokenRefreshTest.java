/*
 * Drives the app's token handling over real HTTP against a BackendServer. A helper signs a phone
 * in with a plain client to get a genuine token pair. Each test then writes tokens, user status
 * and an expiry into PreferenceHelper, fetches the user's own profile through Retrofit, and checks
 * the status code and what PreferenceHelper holds afterwards. The first test uses the client the
 * app's providers build. The other two use a bare client carrying only TokenAuthenticator, so only
 * its 401 handling is exercised.
 */
package network.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.galmetia.goshare.R;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;

import app.api.UserApi;
import app.base.BaseApplication;
import app.di.ApplicationModule;
import app.di.CacheAndServiceProvider;
import app.di.OkHttpClientProvider;
import app.di.SettingsRepositoryProvider;
import app.model.AuthToken;
import app.model.UserProfile;
import app.util.AppUtils;
import app.util.CryptoUtil;
import dagger.internal.InstanceFactory;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Token refresh: the app's OkHttp client, wired by the app's own DI providers (token interceptor,
 * token authenticator, retry, cache), refreshes through AuthApiClient against the backend stand-in
 * before the call when the stored token has expired; the new pair is stored. (A 401 for a token the
 * stand-in no longer knows is refreshed from the app's start: SignedInStartTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TokenRefreshTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // The requests below go to the URL decrypted from R.string.auth_base_url, never to an
        // address this server reports, so they reach it only if that URL names port 8089.
        backend = BackendServer.start(8089);
    }

    @After
    public void stopBackend() {
        // Closing after every test frees port 8089 for the next test's start.
        backend.close();
    }

    /** Signs in once through the stand-in and returns the token pair it gave. */
    private AuthToken signIn(UserApi plain, String phone) throws Exception {
        // Fixed PKCE verifier; the challenge is its SHA-256 digest in URL-safe Base64 without
        // padding (the S256 form), and the verifier itself is sent with the login to be checked
        // against that challenge.
        String verifier = "verifier-0123456789-abcdefghijklmnopqrstuvwxyz-0123";
        String challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(
                MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)));
        HashMap<String, Object> request = new HashMap<>();
        request.put("username", phone);
        request.put("code_challenge", challenge);
        // The SMS-code request must succeed first; the code it produces is then read straight from
        // backend.smsCodes instead of from a message.
        assertTrue(plain.requestSmsCode(request).blockingGet().isSuccessful());
        // Retrofit's body() is null when the login is not answered with a 2xx status, so a failed
        // login shows up later as a NullPointerException on getRefreshToken rather than here.
        return plain.loginWithSmsCode(AppUtils.getBasicAuthHeader(), "sms_code", phone, "device",
                backend.smsCodes.get(phone), verifier).blockingGet().body();
    }

    private static UserApi api(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(UserApi.class);
    }

    /** The app's client as AppComponent wires it (OkHttpClientProvider kind 0). */
    private static OkHttpClient appClient(Application app, PreferenceHelper prefs) {
        // Calls the providers' constructors directly instead of building the component;
        // Application and PreferenceHelper are wrapped as fixed-instance providers, so the client
        // works on the same PreferenceHelper the assertions read.
        ApplicationModule module = new ApplicationModule();
        javax.inject.Provider<Application> appProvider = InstanceFactory.create(app);
        javax.inject.Provider<PreferenceHelper> prefsProvider = InstanceFactory.create(prefs);
        javax.inject.Provider<app.scooter.data.ScooterDao> noDao = () -> null;
        return (OkHttpClient) new OkHttpClientProvider(module,
                new CacheAndServiceProvider(module, appProvider, 0),
                new CacheAndServiceProvider(module, appProvider, 4),
                new SettingsRepositoryProvider(module, appProvider, prefsProvider, noDao),
                // PreferenceServiceProvider kind 0 builds this authenticator; that provider waits for
                // the trip history view model, so the test builds it as kind 0 does.
                () -> new TokenAuthenticator(app, prefs, null)).get();
    }

    @Test
    public void anExpiredTokenIsRefreshedBeforeTheCall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String baseUrl = CryptoUtil.decrypt(app.getString(R.string.auth_base_url));
        UserApi plain = api(baseUrl, new OkHttpClient());
        AuthToken login = signIn(plain, "+886922222222");
        backend.users.get("+886922222222").email = "rider@example.com";

        PreferenceHelper prefs = new PreferenceHelper(app);
        prefs.setRefreshToken(login.getRefreshToken());
        prefs.setAccessToken(login.getAccessToken());
        prefs.setUserStatus(1);
        // An expiry one second in the past marks the stored token expired before any request, so
        // the refresh has to come before the call rather than from a 401.
        prefs.setAccessTokenExpiredTime(System.currentTimeMillis() - 1000L);

        // The authorization header passed in is built from the stale token at call time; the
        // assertions look only at the status and at what was stored afterwards.
        Response<UserProfile> self = api(baseUrl, appClient(app, prefs)).getSelfUser(prefs.getAuthorizationHeader()).blockingGet();

        assertEquals(200, self.code());
        // The stored access token changed, so the refreshed pair was written back to preferences.
        assertNotEquals(login.getAccessToken(), prefs.getAccessToken());
        // The new expiry is 57 minutes ahead.
        long expiry = prefs.sharedPreferences.getLong("pref_key_access_token_expired_time", 0L);
        // Read straight from SharedPreferences with 0 as default, so a missing key fails; the
        // 50-minute bound leaves 7 minutes of slack below 57: with now at T, the expiry must
        // exceed T + 3,000,000 ms.
        assertTrue(expiry > System.currentTimeMillis() + 50 * 60_000L);
    }

    @Test
    public void aCallStillRefusedAfterTheRefreshEndsWithItsAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String baseUrl = CryptoUtil.decrypt(app.getString(R.string.auth_base_url));
        AuthToken login = signIn(api(baseUrl, new OkHttpClient()), "+886933333333");
        PreferenceHelper prefs = new PreferenceHelper(app);
        prefs.setRefreshToken(login.getRefreshToken());
        prefs.setAccessToken(login.getAccessToken());
        prefs.setUserStatus(1);
        // An expiry an hour ahead means no refresh is due before the call; this client carries
        // just the authenticator, which OkHttp invokes only on a 401.
        prefs.setAccessTokenExpiredTime(System.currentTimeMillis() + 3_600_000L);
        // Every profile request, the retried one included, is answered 401 whatever token it
        // carries.
        backend.route("GET", "/v1/users/self", call -> new BackendServer.Reply(401, BackendServer.error(401, "unauthorized")));
        OkHttpClient client = new OkHttpClient.Builder()
                .authenticator(new TokenAuthenticator(app, prefs, null)).build();

        // One refresh, one retry: the retry's 401 is the answer, not a loop of refreshes.
        Response<UserProfile> self = api(baseUrl, client).getSelfUser(prefs.getAuthorizationHeader()).blockingGet();

        // Retrofit hands a 401 back as a Response rather than an error, so the final refusal is
        // what the test sees.
        assertEquals(401, self.code());
    }

    @Test
    public void aRejectedRefreshSignsOutAndOpensPhoneLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String baseUrl = CryptoUtil.decrypt(app.getString(R.string.auth_base_url));
        PreferenceHelper prefs = new PreferenceHelper(app);
        prefs.setRefreshToken("unknown-refresh-token");
        prefs.setAccessToken("no-longer-valid");
        prefs.setUserStatus(1);
        // The expiry is in the future, so nothing refreshes before the call; the refresh attempt
        // starts from the profile request's 401.
        prefs.setAccessTokenExpiredTime(System.currentTimeMillis() + 3_600_000L);
        // An in-memory Room database supplies a real ScooterDao here, where the other tests pass
        // null.
        app.scooter.data.ScooterDao dao = androidx.room.Room.inMemoryDatabaseBuilder(app,
                com.galmetia.goshare.data.local.AppDatabase.class).build().scooterDao();
        OkHttpClient client = new OkHttpClient.Builder()
                .authenticator(new TokenAuthenticator(app, prefs, dao)).build();

        Response<UserProfile> self = api(baseUrl, client).getSelfUser(prefs.getAuthorizationHeader()).blockingGet();

        // The stand-in refuses the refresh token with 401: the 401 is delivered, the user data is
        // reset (tokens included) and phone login is opened.
        assertEquals(401, self.code());
        // The status was stored as 1 above, so 0 shows the sign-out reset it.
        assertEquals(0, prefs.getUserStatus());
        // A second helper over the same application also reads the refresh token as the empty
        // string.
        assertEquals("", new PreferenceHelper(app).getRefreshToken());
        // Robolectric records activities started on the application; this gives the next one
        // recorded, or null if none was, which would fail on the next line with a
        // NullPointerException.
        android.content.Intent next = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("com.galmetia.goshare.ui.onboarding.phonelogin.PhoneVerificationActivity", next.getComponent().getClassName());
    }
}
