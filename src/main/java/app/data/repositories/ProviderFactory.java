/*
 * Builds one of three objects on each get() call, as a Dagger factory whose fixed providerIndex
 * picks the product and whose two providers supply its constructor arguments. Both providers are
 * read on every call and their values are cast to the types that index expects, so a provider of
 * the wrong type for the index fails with ClassCastException. Each call returns a new instance and
 * nothing is cached.
 */
package app.data.repositories;

import app.api.PromotionApi;
import app.api.UserAgreementApi;
import app.pass.PassRepo;
import app.email.EmailFormViewModel;
import app.purchase.PassPurchaseViewModel;
import app.storage.CacheStore;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProviderFactory implements Factory {
    public final int providerIndex;
    public final Provider helperProvider;
    public final Provider argProvider;

    /**
     * The first argument becomes helperProvider and the second argProvider, so callers must pass
     * them in that order.
     */
    public ProviderFactory(Provider instanceSource, Provider provider, int index) {
        this.providerIndex = index;
        this.helperProvider = instanceSource;
        this.argProvider = provider;
    }

    @Override
    public final Object get() {
        int index = this.providerIndex;
        Provider argProvider = this.argProvider;
        Provider helperProvider = this.helperProvider;

        switch (index) {
            case 0:
                PreferenceHelper prefHelper = (PreferenceHelper) helperProvider.get();
                UserAgreementApi userAgreementApi = (UserAgreementApi) argProvider.get();
                return new AgreementsRepo(prefHelper, userAgreementApi);
            case 1:
                prefHelper = (PreferenceHelper) helperProvider.get();
                PromotionApi promotionApi = (PromotionApi) argProvider.get();
                // AppComponent keys this product as EmailFormViewModel.
                return new EmailFormViewModel(prefHelper, promotionApi);
            default:
                // Any index other than 0 or 1 lands here, and PassRepo takes the argProvider value
                // first and the cache second.
                CacheStore cacheStore = (CacheStore) helperProvider.get();
                PassPurchaseViewModel passViewModel = (PassPurchaseViewModel) argProvider.get();
                return new PassRepo(passViewModel, cacheStore);
        }
    }
}
