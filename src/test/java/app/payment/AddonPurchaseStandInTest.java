package app.payment;

import com.galmetia.goshare.R;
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

import api.AuthApi;
import app.api.PaymentApi;
import app.api.UserApi;
import app.base.BaseApplication;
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
 * The easy-wallet add-on purchase of the pay sheet through AddonPurchaseViewModel against the
 * backend stand-in: a wallet token gives the payment page; without one the add-on does not match.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AddonPurchaseStandInTest {
    private static final String PHONE = "+886900000012";
    private BackendServer backend;
    private AddonPurchaseViewModel viewModel;

    @Before
    public void signIn() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        backend = BackendServer.start(0);
        PayRoutes.install(backend);
        OkHttpClient http = new OkHttpClient();
        String verifier = "verifier-for-the-addon-purchase-test-0123456789abcdef";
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
        PreferenceHelper prefs = new PreferenceHelper(RuntimeEnvironment.getApplication());
        prefs.setAccessToken(token);
        Retrofit retrofit = new Retrofit.Builder().baseUrl(backend.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        viewModel = new AddonPurchaseViewModel(prefs, retrofit.create(AuthApi.class), retrofit.create(UserApi.class), retrofit.create(PaymentApi.class));
    }

    @After
    public void stop() {
        backend.close();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void aWalletTokenOpensThePaymentPageAndNoTokenDoesNotMatch() {
        viewModel.purchase("wallet-token-1");
        assertTrue(viewModel.toastMessage.getValue().endsWith("uupay/pay?token=wallet-token-1"));

        viewModel.purchase("");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_caption_addon_id_not_match),
                viewModel.errorMessage.getValue());
        assertEquals(Boolean.FALSE, viewModel.purchaseSuccess.getValue());
    }
}
