package app.payment2;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import app.api.InvoiceApi;
import app.api.PaymentApi;
import app.api.UserApi;
import app.base.BaseApplication;
import app.result2.Resource;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.BackendServer;
import standin.PayRoutes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The payment settings screen's status check through PaymentViewModel against the backend
 * stand-in: a signed-in user's check succeeds; with a token the server does not know it reports 401.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PaymentSettingsStandInTest {
    private static final String PHONE = "+886900000021";
    private BackendServer backend;
    private PreferenceHelper prefs;
    private PaymentViewModel viewModel;

    @Before
    public void signIn() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        backend = BackendServer.start(0);
        PayRoutes.install(backend);
        OkHttpClient http = new OkHttpClient();
        String verifier = "verifier-for-the-payment-settings-test-0123456789ab";
        String challenge = Base64.getUrlEncoder().withoutPadding()
                .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.UTF_8)));
        http.newCall(new Request.Builder().url(backend.baseUrl() + "v1/sms_code").post(RequestBody.create(
                "{\"username\":\"" + PHONE + "\",\"code_challenge\":\"" + challenge + "\"}", MediaType.get("application/json"))).build()).execute().close();
        FormBody form = new FormBody.Builder().add("grant_type", "password").add("username", PHONE)
                .add("sms_code", backend.smsCodes.get(PHONE)).add("code_verifier", verifier).build();
        String token;
        try (Response reply = http.newCall(new Request.Builder().url(backend.baseUrl() + "oauth/token").post(form).build()).execute()) {
            token = new JSONObject(reply.body().string()).getString("access_token");
        }
        prefs = new PreferenceHelper(RuntimeEnvironment.getApplication());
        prefs.setAccessToken(token);
        Retrofit retrofit = new Retrofit.Builder().baseUrl(backend.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        viewModel = new PaymentViewModel(retrofit.create(PaymentApi.class), retrofit.create(UserApi.class),
                retrofit.create(InvoiceApi.class), prefs);
    }

    @After
    public void stop() {
        backend.close();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void theStatusCheckSucceedsSignedInAndReports401WithAnUnknownToken() {
        viewModel.fetchUserPaymentSettings();
        Resource<String> ok = viewModel.loadingResult.getValue();
        assertTrue(ok.hasData());

        prefs.setAccessToken("not-a-token");
        viewModel.fetchUserPaymentSettings();
        assertEquals(401, viewModel.loadingResult.getValue().errorCode);
    }
}
