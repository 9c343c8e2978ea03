/*
 * Builds one of five object types from three injected providers, with caseId fixed at construction
 * choosing which. Each get() call asks all three providers for their values and constructs a new
 * instance, so nothing is cached here and any sharing comes from the providers. Values are cast to
 * the types the chosen constructor expects, so a provider wired to the wrong type fails with
 * ClassCastException when get() runs, not at construction.
 */
package app.service;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import app.api.EmailVerificationApi;
import app.api.PaymentApi;
import app.api.PromotionApi;
import app.api.UserApi;
import promotion.PromotionRepo;
import zendesk.core.ui.android.internal.local.LocaleProvider;

public final class ComponentFactory implements dagger.internal.Factory {

    public final int caseId;
    public final javax.inject.Provider firstDependency;
    public final javax.inject.Provider secondDependency;
    public final javax.inject.Provider thirdDependency;

    public ComponentFactory(javax.inject.Provider first, javax.inject.Provider second, javax.inject.Provider third, int caseId) {
        this.caseId = caseId;
        this.firstDependency = first;
        this.secondDependency = second;
        this.thirdDependency = third;
    }

    @Override
    public final Object get() {
        javax.inject.Provider third = this.thirdDependency;
        javax.inject.Provider second = this.secondDependency;
        javax.inject.Provider first = this.firstDependency;

        switch (caseId) {
            // The provider order differs from the AuthService constructor's order: the third
            // provider's PaymentApi goes second and the second provider's UserApi goes last.
            case 0: {
                PreferenceHelper helper = (PreferenceHelper) first.get();
                UserApi userApi = (UserApi) second.get();
                PaymentApi paymentApi = (PaymentApi) third.get();
                return new AuthService(helper, paymentApi, userApi);
            }
            case 1:
                return new PromotionRepo(
                        (PreferenceHelper) first.get(),
                        (PromotionApi) second.get(),
                        (EmailVerificationApi) third.get()
                );
            case 2:
                return new im.g_2(
                        (bm.d_2) first.get(),
                        (im.h_2) second.get(),
                        (LocaleProvider) third.get()
                );
            case 3:
                return new tm.d_2(
                        (tm.a_2) first.get(),
                        (kl.b_2) second.get(),
                        (bm.d_2) third.get()
                );
            // Any caseId outside 0 to 3, negative values included, lands here.
            default:
                return new wn.c_2(
                        (yn.a_2) first.get(),
                        (vk.x_2) second.get(),
                        (wn.a_2) third.get()
                );
        }
    }
}
