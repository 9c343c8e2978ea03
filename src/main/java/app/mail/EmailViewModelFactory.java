package app.mail;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import app.api.AddonApi;
import app.api.PaymentApi;
import app.api.UserApi;
import app.payment.AddonPurchaseViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * View-model factory of the component's map, by kind: 0 the email step's view model (preferences,
 * UserApi, PaymentApi; the fourth provider, the FCM sync, is not read), 1 the add-on purchase
 * view model (preferences, AddonApi, UserApi, PaymentApi).
 */
public final class EmailViewModelFactory implements Factory<Object> {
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
    public Object get() {
        if (kind == 0) {
            return new EmailViewModel((PreferenceHelper) first.get(), (UserApi) second.get(), (PaymentApi) third.get());
        }
        return new AddonPurchaseViewModel((PreferenceHelper) first.get(), (AddonApi) second.get(),
                (UserApi) third.get(), (PaymentApi) fourth.get());
    }
}
