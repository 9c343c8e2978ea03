package app.pass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.google.gson.Gson;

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

import app.api.PaymentApi;
import app.api.TravelPassApi;
import app.api.UserApi;
import app.base.BaseApplication;
import app.model.TravelPassPlan;
import app.service.AuthService;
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

/**
 * The purchase sheet's order through PassViewModel against the backend stand-in: paid by card
 * (the stand-in declines every card) the answer is a 409; by LINE Pay it names the page to pay on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PassPurchaseStandInTest {
    private static final String PHONE = "+886900000031";
    private BackendServer backend;
    private PreferenceHelper prefs;
    private PassViewModel viewModel;

    @Before
    public void signIn() throws Exception {
        backend = BackendServer.start(0);
        PayRoutes.install(backend);
        OkHttpClient http = new OkHttpClient();
        String verifier = "verifier-for-the-pass-purchase-test-0123456789abcdef";
        String challenge = Base64.getUrlEncoder().withoutPadding()
                .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.UTF_8)));
        http.newCall(new Request.Builder().url(backend.baseUrl() + "v1/sms_code").post(RequestBody.create(
                "{\"username\":\"" + PHONE + "\",\"code_challenge\":\"" + challenge + "\"}", MediaType.get("application/json"))).build()).execute().close();
        FormBody form = new FormBody.Builder().add("grant_type", "password").add("username", PHONE)
                .add("sms_code", backend.smsCodes.get(PHONE)).add("code_verifier", verifier).build();
        try (Response reply = http.newCall(new Request.Builder().url(backend.baseUrl() + "oauth/token").post(form).build()).execute()) {
            prefs = new PreferenceHelper(RuntimeEnvironment.getApplication());
            prefs.setAccessToken(new JSONObject(reply.body().string()).getString("access_token"));
        }
        Retrofit retrofit = new Retrofit.Builder().baseUrl(backend.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        viewModel = new PassViewModel(new TravelPassRepo(prefs, retrofit.create(TravelPassApi.class)), prefs,
                new AuthService(prefs, retrofit.create(PaymentApi.class), retrofit.create(UserApi.class)));
        viewModel.setPassPlan(new Gson().fromJson("{\"travel_pass_id\":\"pass-day\",\"title\":\"Day pass\",\"price\":199}", TravelPassPlan.class));
    }

    @After
    public void stop() {
        backend.close();
    }

    private retrofit2.Response<Object> buy() throws InterruptedException {
        viewModel.getPurchaseResult().setValue(null);
        viewModel.purchasePassNewApi(viewModel.getPurchaseParams());
        for (int i = 0; i < 200 && viewModel.getPurchaseResult().getValue() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return viewModel.getPurchaseResult().getValue();
    }

    @Test
    public void cardIsDeclinedAndLinePayNamesThePaymentPage() throws Exception {
        assertEquals(409, buy().code());

        prefs.setPaymentMethod(1);
        retrofit2.Response<Object> linePay = buy();
        assertEquals(200, linePay.code());
        assertTrue(String.valueOf(linePay.body()).contains("line-pay/pay?pass="));
    }
}
