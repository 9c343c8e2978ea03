/*
 * Chooses the first activity to launch from stored preferences. The checks in resolveStartActivity
 * run in a fixed order, and the first one that fails picks an onboarding screen; when all pass,
 * the main screen is chosen. Not being logged in comes before every other check. The skip-to-map
 * flag bypasses the verification, payment and tutorial checks, but only after the email and terms
 * checks have passed.
 */
package startup;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.garvedor.view.VerificationActivity;
import com.galmetia.goshare.ui.MainActivity;
import com.galmetia.goshare.ui.onboarding.email.EmailActivity;
import com.galmetia.goshare.ui.onboarding.payment.PaymentActivity;
import com.galmetia.goshare.ui.onboarding.phonelogin.PhoneVerificationActivity;
import com.galmetia.goshare.ui.onboarding.tos.TosActivity;
import com.galmetia.goshare.ui.onboarding.tutorial.TutorialActivity;

import app.util.AppUtils;

public final class StartActivityResolver {
    public final PreferenceHelper preferences;

    public StartActivityResolver(PreferenceHelper preferenceHelper) {
        this.preferences = preferenceHelper;
    }

    public final Class<?> resolveStartActivity() {
        // Onboarding step, counted from 1; mapped below to the activity that handles it.
        int step;
        PreferenceHelper preferenceHelper = this.preferences;
        if (!AppUtils.isLoggedIn(preferenceHelper)) {
            step = 1;
        } else {
            int emailState = preferenceHelper.getEmailState();
            // An email state of 0 or a user status of 100 leads to the email screen, ahead of the
            // terms check.
            if (emailState == 0 || preferenceHelper.getUserStatus() == 100) {
                step = 3;
            } else if (!preferenceHelper.prefs.getBoolean("pref_key_tos_agree", false)) {
                step = 2;
            } else if (preferenceHelper.prefs.getBoolean("pref_key_skip_to_map", false)) {
                step = 7;
            } else if (preferenceHelper.getNetverifyDlState() == 0 || preferenceHelper.getNetverifyIdState() == 0) {
                step = 4;
            } else if (preferenceHelper.getCreditcardState() == 0) {
                step = 5;
            } else if (!preferenceHelper.prefs.getBoolean("pref_key_tutorial_done", false)) {
                step = 6;
            } else {
                step = 7;
            }
        }
        // Steps 1 to 6 map to cases 0 to 5; step 7 and any other value fall to MainActivity.
        switch (step - 1) {
            case 0:
                return PhoneVerificationActivity.class;
            case 1:
                return TosActivity.class;
            case 2:
                return EmailActivity.class;
            case 3:
                return VerificationActivity.class;
            case 4:
                return PaymentActivity.class;
            case 5:
                return TutorialActivity.class;
            default:
                return MainActivity.class;
        }
    }
}
