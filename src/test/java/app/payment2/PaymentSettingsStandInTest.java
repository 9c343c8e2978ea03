/*
 * Trampoline schedulers make the view model's Rx calls finish before each method returns. A
 * backend with payment routes is started, a user signed in and the token saved in
 * PreferenceHelper. PaymentViewModel is then built from payment, user and invoice clients plus
 * those same prefs. The test relies on the view model taking the token from prefs when it fetches,
 * so swapping the token between calls changes the next request's authorization without rebuilding
 * anything. loadingResult holds a Resource carrying either data or an error code.
 */
package app.payment2;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import app.api.InvoiceApi;
import app.api.PaymentApi;
import app.api.UserApi;
import app.base.BaseApplication;
import app.result2.Resource;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.BackendServer;
import standin.PayRoutes;
import standin.SignIn;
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
    /**
     * Kept as a field so the test can replace the stored token partway through.
     */
    private PreferenceHelper prefs;
    private PaymentViewModel viewModel;

    @Before
    public void signIn() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        backend = BackendServer.start(0);
        PayRoutes.install(backend);
        String token = SignIn.signIn(backend, PHONE).getString("access_token");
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
        // Reset after the backend is closed so later test classes get the normal schedulers back.
        RxAndroidPlugins.reset();
    }

    @Test
    public void theStatusCheckSucceedsSignedInAndReports401WithAnUnknownToken() {
        viewModel.fetchUserPaymentSettings();
        // Read straight after the call; with trampoline schedulers the value is already set by
        // then.
        Resource<String> ok = viewModel.loadingResult.getValue();
        assertTrue(ok.hasData());

        // A string the backend never issued. The server rejects it with 401, which the view model
        // puts in errorCode.
        prefs.setAccessToken("not-a-token");
        viewModel.fetchUserPaymentSettings();
        assertEquals(401, viewModel.loadingResult.getValue().errorCode);
    }
}
