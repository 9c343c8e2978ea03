// Pending: compiles once PreferenceHelper, AuthService/UserApi/PaymentApi, BaseActivity and
// startup.StartupBaseActivity, AppUtils, OtpView and the DI for the onboarding fragments are in the
// build (other parts); it needs the app's Application (MainApplication) for the fragments'
// injection, so it runs on the manifest's application. Then move it to src/test/java.
package com.galmetia.goshare.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.ui.onboarding.email.EmailActivity;
import com.galmetia.goshare.ui.onboarding.phonelogin.PhoneVerificationActivity;

import app.ui.onboarding.PhoneLoginFragment;
import app.ui.onboarding.VerificationCodeFragment;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;

import standin.BackendServer;

/** Phone login as a user does it: number, texted code, tokens stored, on to the email step. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PhoneLoginTest {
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
    public void phoneNumberAndTextedCodeSignIn() throws Exception {
        PhoneVerificationActivity activity = Robolectric.buildActivity(PhoneVerificationActivity.class,
                new Intent().putExtra("key_phonelogin", true)).setup().get();
        PhoneLoginFragment login = (PhoneLoginFragment) activity.getSupportFragmentManager().findFragmentByTag("a");
        login.binding.phoneEditText.setText("912345678");
        assertTrue(login.binding.nextButton.isEnabled());
        login.binding.nextButton.performClick();

        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("a") instanceof VerificationCodeFragment);
        VerificationCodeFragment code = (VerificationCodeFragment) activity.getSupportFragmentManager().findFragmentByTag("a");
        String sms = backend.smsCodes.get("+886912345678");
        assertNotNull(sms);
        code.binding.otpView.setText(sms);
        code.binding.verifyButton.performClick();

        PreferenceHelper prefs = new PreferenceHelper(activity);
        waitFor(() -> activity.isFinishing());
        assertFalse(prefs.getRefreshToken().isEmpty());
        assertFalse(prefs.getAccessToken().isEmpty());
        // A new user has no email yet, so the email step comes next.
        assertEquals(EmailActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
