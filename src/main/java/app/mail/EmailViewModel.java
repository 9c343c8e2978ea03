package app.mail;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import app.api.PaymentApi;
import app.api.UserApi;

/**
 * The name the view-model map gives to the email step's view model: the same email.EmailViewModel,
 * which the factory hands out for either class.
 */
public final class EmailViewModel extends email.EmailViewModel {
    public EmailViewModel(PreferenceHelper preferenceHelper, UserApi userApi, PaymentApi paymentApi) {
        super(preferenceHelper, userApi, paymentApi);
    }
}
