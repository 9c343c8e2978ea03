/*
 * Maps an index to one Retrofit service interface and returns a new proxy for it on each get().
 * The Retrofit comes from the single provider, which must yield a retrofit2.Retrofit for every
 * index; the module is only null-checked through getClass(), after the provider has been called.
 * Indices 6 and up and all negatives go to the default branch.
 */
package app.di;

import app.api.AddonApi;
import api.AppInfoApi;
import api.ApiService;
import app.api.RentDataApi;
import app.api.RewardPromotionApi;
import app.api.ScanApi;
import app.api.TravelPassApi;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates one Retrofit service per get() call: 0 AddonApi (an api.AuthApi), 1 AppInfoApi, 2 ApiService, 3 ScanApi,
 * 4 RentDataApi, 5 RewardPromotionApi, and any other index TravelPassApi.
 */
public final class RemoteApiProvider implements Factory {
    /**
     * Final and set in the constructor, so one factory always produces the same service type.
     */
    public final int index;
    public final ApplicationModule module;
    public final Provider provider;

    /**
     * No range check on index; out-of-range values are accepted and map to TravelPassApi.
     */
    public RemoteApiProvider(ApplicationModule module, Provider provider, int index) {
        this.index = index;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int index = this.index;
        ApplicationModule module = this.module;
        Provider provider2 = this.provider;
        switch (index) {
            case 0:
                Retrofit retrofit = (Retrofit) provider2.get();
                module.getClass();
                // Retrofit checks at create time that the class is an interface and throws
                // IllegalArgumentException otherwise; method annotations are checked on first use
                // unless validateEagerly was set on the Retrofit.
                AddonApi accountApi = retrofit.create(AddonApi.class);
                // checkNotNull makes a null service fail at injection with NullPointerException
                // rather than later at a call site.
                Preconditions.checkNotNull(accountApi);
                return accountApi;
            case 1:
                Retrofit retrofit2 = (Retrofit) provider2.get();
                module.getClass();
                AppInfoApi contactApi = retrofit2.create(AppInfoApi.class);
                Preconditions.checkNotNull(contactApi);
                return contactApi;
            case 2:
                Retrofit retrofit3 = (Retrofit) provider2.get();
                module.getClass();
                ApiService deviceApi = retrofit3.create(ApiService.class);
                Preconditions.checkNotNull(deviceApi);
                return deviceApi;
            case 3:
                Retrofit retrofit4 = (Retrofit) provider2.get();
                module.getClass();
                ScanApi scanApi = retrofit4.create(ScanApi.class);
                Preconditions.checkNotNull(scanApi);
                return scanApi;
            case 4:
                Retrofit retrofit5 = (Retrofit) provider2.get();
                module.getClass();
                RentDataApi licenseApi = retrofit5.create(RentDataApi.class);
                Preconditions.checkNotNull(licenseApi);
                return licenseApi;
            case 5:
                Retrofit retrofit6 = (Retrofit) provider2.get();
                module.getClass();
                RewardPromotionApi rewardPromotionApi = retrofit6.create(RewardPromotionApi.class);
                Preconditions.checkNotNull(rewardPromotionApi);
                return rewardPromotionApi;
            default:
                Retrofit retrofit7 = (Retrofit) provider2.get();
                // Only a null check on module; none of its methods are used.
                module.getClass();
                TravelPassApi travelPassApi = retrofit7.create(TravelPassApi.class);
                Preconditions.checkNotNull(travelPassApi);
                return travelPassApi;
        }
    }
}
