package app.mail;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import app.api.PaymentApi;
import app.api.UserApi;
import app.payment.AddonPurchaseViewModel;
import dagger.internal.Factory;
import email.EmailViewModel;
import javax.inject.Provider;

/**
 * Builds a new view model on every get(), chosen by kind: 0 the email-step EmailViewModel
 * (PreferenceHelper, UserApi, PaymentApi; the fourth provider, the FcmTokenSync, is wired but the
 * view model does not take it), 1 AddonPurchaseViewModel (PreferenceHelper, the add-on API,
 * UserApi, PaymentApi).
 */
public final class EmailViewModelFactory implements Factory {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final int kind;

    public EmailViewModelFactory(Provider first, Provider second, Provider third, Provider fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        if (kind == 0) {
            return new EmailViewModel((PreferenceHelper) first.get(), (UserApi) second.get(), (PaymentApi) third.get());
        }
        return new AddonPurchaseViewModel((PreferenceHelper) first.get(), (app.api.AddonApi) second.get(), (UserApi) third.get(), (PaymentApi) fourth.get());
    }
}
