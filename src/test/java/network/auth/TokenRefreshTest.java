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
 * Token refresh on 401: the app's OkHttp client, wired by the app's own DI providers (token
 * interceptor, token authenticator, retry, cache), gets a 401 for a stored access token the backend
 * stand-in no longer knows, refreshes through AuthApiClient with the stored refresh token and
 * retries with the new header; the new pair is stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TokenRefreshTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(8089);
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    @Test
    public void a401RefreshesTheTokenAndRetries() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String baseUrl = CryptoUtil.decrypt(app.getString(R.string.auth_base_url));
        UserApi plain = new Retrofit.Builder().baseUrl(baseUrl).client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(UserApi.class);

        // Sign in once to get a refresh token the stand-in knows.
        String verifier = "verifier-0123456789-abcdefghijklmnopqrstuvwxyz-0123";
        String challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(
                MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)));
        HashMap<String, Object> request = new HashMap<>();
        request.put("username", "+886911111111");
        request.put("code_challenge", challenge);
        assertTrue(plain.requestSmsCode(request).blockingGet().isSuccessful());
        AuthToken login = plain.loginWithSmsCode(AppUtils.getBasicAuthHeader(), "sms_code", "+886911111111", "device",
                backend.smsCodes.get("+886911111111"), verifier).blockingGet().body();

        PreferenceHelper prefs = new PreferenceHelper(app);
        prefs.setRefreshToken(login.getRefreshToken());
        prefs.setAccessToken("no-longer-valid");
        prefs.setUserStatus(1);
        prefs.setAccessTokenExpiredTime(System.currentTimeMillis() + 3_600_000L);

        ApplicationModule module = new ApplicationModule();
        javax.inject.Provider<Application> appProvider = InstanceFactory.create(app);
        javax.inject.Provider<PreferenceHelper> prefsProvider = InstanceFactory.create(prefs);
        javax.inject.Provider<app.scooter.data.ScooterDao> noDao = () -> null;
        OkHttpClient client = (OkHttpClient) new OkHttpClientProvider(module,
                new CacheAndServiceProvider(module, appProvider, 0),
                new CacheAndServiceProvider(module, appProvider, 4),
                new SettingsRepositoryProvider(module, appProvider, prefsProvider, noDao),
                // PreferenceServiceProvider kind 0 builds this authenticator; that provider waits for
                // the trip history view model, so the test builds it as kind 0 does.
                () -> new TokenAuthenticator(app, prefs, null)).get();
        UserApi api = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(UserApi.class);

        Response<UserProfile> self = api.getSelfUser(prefs.getAuthorizationHeader()).blockingGet();

        assertEquals(200, self.code());
        assertEquals("+886911111111", self.body().getPhoneNumber());
        assertNotEquals("no-longer-valid", prefs.getAccessToken());
        assertNotEquals(login.getRefreshToken(), prefs.getRefreshToken());
        assertEquals(200, plain.getSelfUser(prefs.getAuthorizationHeader()).blockingGet().code());
    }
}
