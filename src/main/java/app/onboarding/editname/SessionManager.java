package app.onboarding.editname;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import app.api.PaymentApi;
import app.api.UserApi;
import app.scooter.data.ScooterDao;
import app.service.FcmTokenSync;

/**
 * The name the view-model map and the profile dispatcher give to the profile screens' view model:
 * the same EditNameViewModel, which the factory hands out for either class.
 */
public final class SessionManager extends EditNameViewModel {
    public SessionManager(PreferenceHelper preferences, UserApi userApi, PaymentApi paymentApi, FcmTokenSync fcmTokenSync, ScooterDao scooterDao) {
        super(preferences, userApi, paymentApi, fcmTokenSync, scooterDao);
    }
}
