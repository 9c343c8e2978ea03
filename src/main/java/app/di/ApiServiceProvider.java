/*
 * Turns a Retrofit from the injected provider into one typed API proxy, with the interface picked
 * by the index fixed at construction. get() is the only entry point: it reads the Retrofit first,
 * then null-checks the module, creates the proxy and checks the result. Nothing is cached here, so
 * each get() pulls a Retrofit from the provider and returns a fresh proxy; any reuse depends on
 * how callers scope this factory.
 */
package app.di;

import app.api.EmailVerificationApi;
import app.api.InvoiceApi;
import app.api.PaymentApi;
import api.LogApi;
import app.api.UserAgreementApi;
import app.api.UserApi;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds one Retrofit service per get() call, chosen by index: 0 UserAgreementApi, 1 InvoiceApi, 2
 * LogApi, 3 PaymentApi, 4 EmailVerificationApi, and any other value UserApi.
 */
public final class ApiServiceProvider implements Factory {
    /**
     * Set once in the constructor; values outside 0 to 4, negatives included, fall to the default
     * UserApi branch.
     */
    public final int index;
    public final ApplicationModule module;
    /**
     * Must yield a retrofit2.Retrofit for every index, or the cast in get() throws
     * ClassCastException.
     */
    public final Provider provider;

    public ApiServiceProvider(ApplicationModule module, Provider provider, int index) {
        this.index = index;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int index = this.index;
        ApplicationModule module = this.module;
        Provider provider = this.provider;
        switch (index) {
            case 0:
                Retrofit retrofit = (Retrofit) provider.get();
                // getClass() is called only for its effect: it throws NullPointerException when
                // module is null, after the provider has already been queried.
                module.getClass();
                UserAgreementApi userAgreementApi = retrofit.create(UserAgreementApi.class);
                // Throws NullPointerException if create returned null, so a null service never
                // reaches the injection site.
                Preconditions.checkNotNull(userAgreementApi);
                return userAgreementApi;
            case 1:
                Retrofit retrofit2 = (Retrofit) provider.get();
                module.getClass();
                InvoiceApi invoiceApi = retrofit2.create(InvoiceApi.class);
                Preconditions.checkNotNull(invoiceApi);
                return invoiceApi;
            case 2:
                Retrofit retrofit3 = (Retrofit) provider.get();
                module.getClass();
                LogApi receiptApi = retrofit3.create(LogApi.class);
                Preconditions.checkNotNull(receiptApi);
                return receiptApi;
            case 3:
                Retrofit retrofit4 = (Retrofit) provider.get();
                module.getClass();
                PaymentApi paymentApi = retrofit4.create(PaymentApi.class);
                Preconditions.checkNotNull(paymentApi);
                return paymentApi;
            case 4:
                Retrofit retrofit5 = (Retrofit) provider.get();
                module.getClass();
                EmailVerificationApi emailVerificationApi = retrofit5.create(EmailVerificationApi.class);
                Preconditions.checkNotNull(emailVerificationApi);
                return emailVerificationApi;
            default:
                Retrofit retrofit6 = (Retrofit) provider.get();
                module.getClass();
                UserApi userApi = retrofit6.create(UserApi.class);
                Preconditions.checkNotNull(userApi);
                return userApi;
        }
    }
}
