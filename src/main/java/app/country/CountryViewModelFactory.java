package app.country;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import app.api.InvoiceApi;
import app.api.PaymentApi;
import app.api.UserApi;
import app.service.FcmTokenSync;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new view model on every get(), chosen by kind: 0 the phone-login VerificationViewModel
 * (PreferenceHelper, UserApi, PaymentApi, FcmTokenSync), 1 app.payment2.PaymentViewModel
 * (PaymentApi, UserApi, InvoiceApi, PreferenceHelper). The providers must yield those types in
 * that order.
 */
public final class CountryViewModelFactory implements Factory {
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
    public final Object get() {
        if (kind == 0) {
            return new VerificationViewModel((PreferenceHelper) first.get(), (UserApi) second.get(), (PaymentApi) third.get(), (FcmTokenSync) fourth.get());
        }
        return new app.payment2.PaymentViewModel((PaymentApi) first.get(), (UserApi) second.get(), (InvoiceApi) third.get(), (PreferenceHelper) fourth.get());
    }
}
