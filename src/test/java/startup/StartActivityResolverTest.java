// Pending: compiles once PreferenceHelper, AppUtils, the onboarding activities and their startup.*
// bases are in the build (other parts); then move it to src/test/java/startup.
package startup;

import static org.junit.Assert.assertEquals;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.garvedor.view.VerificationActivity;
import com.galmetia.goshare.ui.MainActivity;
import com.galmetia.goshare.ui.onboarding.email.EmailActivity;
import com.galmetia.goshare.ui.onboarding.payment.PaymentActivity;
import com.galmetia.goshare.ui.onboarding.phonelogin.PhoneVerificationActivity;
import com.galmetia.goshare.ui.onboarding.tos.TosActivity;
import com.galmetia.goshare.ui.onboarding.tutorial.TutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The onboarding order: each step is asked for until its state says done, in a fixed order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StartActivityResolverTest {

    @Test
    public void stepsComeInOrderUntilMain() {
        PreferenceHelper prefs = new PreferenceHelper(RuntimeEnvironment.getApplication());
        StartActivityResolver resolver = new StartActivityResolver(prefs);
        assertEquals(PhoneVerificationActivity.class, resolver.resolveStartActivity());
        prefs.setRefreshToken("r");
        prefs.setEmailState(0);
        assertEquals(EmailActivity.class, resolver.resolveStartActivity());
        prefs.setEmailState(1);
        prefs.setUserStatus(100);
        // Status 100 keeps the user on the email step whatever the email state.
        assertEquals(EmailActivity.class, resolver.resolveStartActivity());
        prefs.setUserStatus(1);
        assertEquals(TosActivity.class, resolver.resolveStartActivity());
        prefs.prefs.edit().putBoolean("pref_key_tos_agree", true).apply();
        assertEquals(VerificationActivity.class, resolver.resolveStartActivity());
        prefs.setNetverifyDlState(1);
        assertEquals(VerificationActivity.class, resolver.resolveStartActivity());
        prefs.setNetverifyIdState(1);
        assertEquals(PaymentActivity.class, resolver.resolveStartActivity());
        prefs.setCreditcardState(1);
        assertEquals(TutorialActivity.class, resolver.resolveStartActivity());
        prefs.prefs.edit().putBoolean("pref_key_tutorial_done", true).apply();
        assertEquals(MainActivity.class, resolver.resolveStartActivity());
        // Skip-to-map jumps over verification, card and tutorial once terms are agreed.
        prefs.setNetverifyDlState(0);
        prefs.prefs.edit().putBoolean("pref_key_skip_to_map", true).apply();
        assertEquals(MainActivity.class, resolver.resolveStartActivity());
    }
}
