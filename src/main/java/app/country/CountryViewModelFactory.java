package app.country;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import app.api.InvoiceApi;
import app.api.PaymentApi;
import app.api.UserApi;
import app.payment2.PaymentViewModel;
import app.service.FcmTokenSync;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * View-model factory of the component's map, by kind: 0 the phone login's VerificationViewModel
 * (preferences, UserApi, PaymentApi, FcmTokenSync), 1 the payment screens' PaymentViewModel
 * (PaymentApi, UserApi, InvoiceApi, preferences). The providers are read at get(), in that order.
 */
public final class CountryViewModelFactory implements Factory<Object> {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final int kind;

    public CountryViewModelFactory(Provider first, Provider second, Provider third, Provider fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 0) {
            return new VerificationViewModel((PreferenceHelper) first.get(), (UserApi) second.get(),
                    (PaymentApi) third.get(), (FcmTokenSync) fourth.get());
        }
        return new PaymentViewModel((PaymentApi) first.get(), (UserApi) second.get(),
                (InvoiceApi) third.get(), (PreferenceHelper) fourth.get());
    }
}
