package app.data.repositories;

import app.api.PromotionApi;
import app.api.UserAgreementApi;
import app.pass.PassRepo;
import app.promotion.PromotionRepo;
import app.purchase.PassPurchaseViewModel;
import app.storage.CacheStore;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import rj.a_2;

import xi.c_2;
import xi.f_2;

/**
 * Builds one of three repositories, chosen by providerIndex; each get() fetches both providers
 * again and returns a new instance.
 */
public final class ProviderFactory implements c_2 {
    public final int providerIndex;
    public final a_2 helperProvider;
    public final a_2 argProvider;

    public ProviderFactory(f_2 instanceSource, a_2 provider, int index) {
        this.providerIndex = index;
        this.helperProvider = instanceSource;
        this.argProvider = provider;
    }

    @Override
    public final Object get() {
        int index = this.providerIndex;
        a_2 argProvider = this.argProvider;
        a_2 helperProvider = this.helperProvider;

        // Each provider must supply the type cast here for this index, or get() throws
        // ClassCastException; any index besides 0 and 1 builds PassRepo.
        switch (index) {
            case 0:
                PreferenceHelper prefHelper = (PreferenceHelper) helperProvider.get();
                UserAgreementApi userAgreementApi = (UserAgreementApi) argProvider.get();
                return new AgreementsRepo(prefHelper, userAgreementApi);
            case 1:
                prefHelper = (PreferenceHelper) helperProvider.get();
                PromotionApi promotionApi = (PromotionApi) argProvider.get();
                return new PromotionRepo(prefHelper, promotionApi);
            default:
                CacheStore cacheStore = (CacheStore) helperProvider.get();
                PassPurchaseViewModel passViewModel = (PassPurchaseViewModel) argProvider.get();
                return new PassRepo(passViewModel, cacheStore);
        }
    }
}
