package app.onboarding.editname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.base.BaseApplication;
import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.galmetia.goshare.R;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import java.util.function.BooleanSupplier;

import app.api.UserApi;
import app.country.VerificationViewModel;
import app.util.CryptoUtil;
import okhttp3.OkHttpClient;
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
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * Phone login through the login view model, then the profile edits (names, email) through the
 * profile screens' view model, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EditProfileTest {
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
    public void signInThenEditNamesAndEmail() throws Exception {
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
        waitFor(login.sendCodeResult, () -> backend.smsCodes.containsKey("+886912345678"));
        login.verifyCode(backend.smsCodes.get("+886912345678"));
        waitFor(login.verifyResult, () -> login.verifyResult.getValue() != null && login.verifyResult.getValue().isNotLoading());
        assertTrue(login.verifyResult.getValue().hasData());
        assertFalse(prefs.getAccessToken().isEmpty());
        // A new user has no email yet.
        assertEquals(100, prefs.getUserStatus());

        EditNameViewModel profile = new SessionManager(prefs, api, null, null, null);
        profile.updateName("Mei", "Lin");
        waitFor(profile.updateNameResult, () -> profile.updateNameResult.getValue() != null);
        assertTrue(profile.updateNameResult.getValue().hasData());
        BackendServer.User user = backend.users.get("+886912345678");
        assertEquals("Mei", user.firstName);
        assertEquals("Lin", prefs.getLastName());

        profile.updateEmail("mei@example.com");
        waitFor(profile.result, () -> profile.result.getValue() != null);
        assertTrue(profile.result.getValue().hasData());
        assertEquals("mei@example.com", user.email);
        assertEquals("mei@example.com", profile.email);
    }

    private static void waitFor(LiveData<?> data, BooleanSupplier condition) throws InterruptedException {
        data.observeForever(value -> { });
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
