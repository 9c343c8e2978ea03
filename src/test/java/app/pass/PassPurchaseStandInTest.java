/*
 * Starts a local backend on a free port and signs a user in, storing the access token in
 * preferences. It then wires PassViewModel to Retrofit clients on that backend and sets a day-pass
 * plan. Each purchase goes through buy(), which clears the result LiveData, starts the order and
 * polls the main looper until a response arrives. The payment method saved in preferences is read
 * again for each order, so changing it between buys changes the next order's path.
 */
package app.pass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.api.PaymentApi;
import app.api.TravelPassApi;
import app.api.UserApi;
import app.base.BaseApplication;
import app.model.TravelPassPlan;
import app.service.AuthService;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.BackendServer;
import standin.PayRoutes;
import standin.SignIn;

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
        // Port 0 lets the system pick a free port, which is why the base URL is read from the
        // backend rather than written out.
        backend = BackendServer.start(0);
        PayRoutes.install(backend);
        prefs = new PreferenceHelper(RuntimeEnvironment.getApplication());
        // The view model and its repo take the token from these preferences, so it is stored
        // before any client is built or request sent.
        prefs.setAccessToken(SignIn.signIn(backend, PHONE).getString("access_token"));
        Retrofit retrofit = new Retrofit.Builder().baseUrl(backend.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        viewModel = new PassViewModel(new TravelPassRepo(prefs, retrofit.create(TravelPassApi.class)), prefs,
                new AuthService(prefs, retrofit.create(PaymentApi.class), retrofit.create(UserApi.class)));
        // The plan is parsed with Gson, the same converter the clients use, so the JSON keys go
        // through the model's own field mapping.
        viewModel.setPassPlan(new Gson().fromJson("{\"travel_pass_id\":\"pass-day\",\"title\":\"Day pass\",\"price\":199}", TravelPassPlan.class));
    }

    @After
    public void stop() {
        backend.close();
    }

    /**
     * Returns null if no response arrives within 200 rounds of 25 ms, about five seconds; calling
     * code() on that null would then throw.
     */
    private retrofit2.Response<Object> buy() throws InterruptedException {
        // Clearing the value first stops a leftover result from the previous buy from ending the
        // wait at once.
        viewModel.getPurchaseResult().setValue(null);
        viewModel.purchasePassNewApi(viewModel.getPurchaseParams());
        for (int i = 0; i < 200 && viewModel.getPurchaseResult().getValue() == null; i++) {
            Thread.sleep(25);
            // Runs anything queued on the main looper, where a result delivered through it would
            // otherwise sit unprocessed.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return viewModel.getPurchaseResult().getValue();
    }

    @Test
    public void cardIsDeclinedAndLinePayNamesThePaymentPage() throws Exception {
        assertEquals(409, buy().code());

        // getPurchaseParams is called again inside buy(), so it picks up this stored method for
        // the second order.
        prefs.setPaymentMethod(1);
        retrofit2.Response<Object> linePay = buy();
        assertEquals(200, linePay.code());
        assertTrue(String.valueOf(linePay.body()).contains("line-pay/pay?pass="));
    }
}
