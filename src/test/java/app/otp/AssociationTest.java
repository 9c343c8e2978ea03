package app.otp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.galmetia.goshare.R;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import java.util.function.BooleanSupplier;

import app.api.UserApi;
import app.base.BaseApplication;
import app.country.VerificationViewModel;
import app.service.AuthService;
import app.util.CryptoUtil;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.AccountRoutes;
import standin.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** Binding a partner account: a code texted to the signed-in user, then the bind with that code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AssociationTest {
    private BackendServer backend;
    private AccountRoutes account;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(8089);
        account = AccountRoutes.install(backend);
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    @Test
    public void textedCodeBindsThePartnerAccount() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserApi api = new Retrofit.Builder()
                .baseUrl(CryptoUtil.decrypt(context.getString(R.string.auth_base_url)))
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(UserApi.class);
        PreferenceHelper prefs = new PreferenceHelper(context);
        VerificationViewModel login = new VerificationViewModel(prefs, api, null, null);
        login.sendVerificationCode("912345678", "+886");
        waitFor(() -> backend.smsCodes.containsKey("+886912345678"));
        login.verifyCode(backend.smsCodes.get("+886912345678"));
        waitFor(() -> !prefs.getAccessToken().isEmpty());
        String userId = backend.users.get("+886912345678").id;

        SignUpViewModel association = new SignUpViewModel(new AuthService(prefs, null, api), prefs);
        association.timerResultView.observeForever(value -> { });
        association.postPhoneNumber("+886912345678");
        waitFor(() -> account.associationCodes.containsKey(userId));
        waitFor(() -> association.isTimerRunning());

        association.verifyOtp("000000x", "wrong");
        waitFor(() -> association.resendResultView.getValue() != null && association.resendResultView.getValue().isNotLoading());
        // A wrong code is refused with the server's error code as data.
        assertEquals("A01", association.resendResultView.getValue().data);

        association.verifyOtp("partner-7", account.associationCodes.get(userId));
        waitFor(() -> association.resendResultView.getValue().hasData());
        assertEquals("partner-7", account.associations.get(userId));
        assertNotNull(association.timerResultView.getValue());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
