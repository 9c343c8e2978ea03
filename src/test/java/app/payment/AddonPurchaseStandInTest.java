/*
 * The RxJava io scheduler and the Android main-thread scheduler are swapped for trampoline, so
 * each request runs and delivers on the test thread. A local backend with payment routes is then
 * started, a user signed in and the token stored. AddonPurchaseViewModel is built on Retrofit
 * clients of that backend. The test reads errorMessage and purchaseSuccess straight after purchase
 * returns, which works only because of those synchronous schedulers. @After closes the server and
 * resets both plugin hooks.
 */
package app.payment;

import com.galmetia.goshare.R;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import api.AuthApi;
import app.api.PaymentApi;
import app.api.UserApi;
import app.base.BaseApplication;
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
 * The easy-wallet add-on purchase of the pay sheet through AddonPurchaseViewModel against the
 * backend stand-in: without a wallet token the add-on does not match (with one, SignedInStartTest
 * follows the link to the payment page).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AddonPurchaseStandInTest {
    private static final String PHONE = "+886900000012";
    private BackendServer backend;
    private AddonPurchaseViewModel viewModel;

    @Before
    public void signIn() throws Exception {
        // These hooks are set before the view model exists, so every Schedulers.io() and
        // main-thread lookup it makes gets the trampoline.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        backend = BackendServer.start(0);
        PayRoutes.install(backend);
        String token = SignIn.signIn(backend, PHONE).getString("access_token");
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
        // Resets both hooks so the trampoline does not carry over to other test classes running in
        // the same JVM.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void withoutAWalletTokenTheAddOnDoesNotMatch() {
        // The expected message is looked up from resources rather than written out, so it follows
        // the resource text.
        viewModel.purchase("");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_caption_addon_id_not_match),
                viewModel.errorMessage.getValue());
        // Boolean.FALSE rather than null: the view model has to set an explicit failure, not leave
        // the value unset.
        assertEquals(Boolean.FALSE, viewModel.purchaseSuccess.getValue());
    }
}
