/*
 * Creates StartupViewModel instances for Dagger from ten injected providers. Every get call asks
 * each provider for a value and passes nine of them to the view model constructor in its parameter
 * order. The provider field names do not match what they supply, so the declared types show the
 * real mapping, for example sessionManagerProvider supplies the PaymentApi.
 */
package app.home;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import api.AppInfoApi;
import api.LogApi;
import app.api.DynamicLinkApi;
import app.api.PaymentApi;
import app.api.PromotionApi;
import app.api.UserApi;

import app.scooter.data.ScooterDao;

import app.service.FcmTokenSync;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartupViewModel_Factory implements Factory {
    public final Provider<PreferenceHelper> preferenceHelperProvider;
    public final Provider<FcmTokenSync> accountRepositoryProvider;
    public final Provider<UserApi> configRepositoryProvider;
    public final Provider<PaymentApi> sessionManagerProvider;
    public final Provider<PromotionApi> apiServiceProvider;
    public final Provider<LogApi> profileRepositoryProvider;
    public final Provider<AppInfoApi> animRepositoryProvider;
    /**
     * Raw Provider type; what it yields is only fetched in get and never used.
     */
    public final Provider cacheRepositoryProvider;
    public final Provider<DynamicLinkApi> languageRepositoryProvider;
    public final Provider<ScooterDao> analyticsProvider;

    /**
     * Providers arrive raw and are stored in typed fields, so a provider of the wrong type fails
     * only when get casts its value.
     */
    public StartupViewModel_Factory(Provider preferenceHelper, Provider accountRepository, Provider configRepository, Provider sessionManager, Provider apiService, Provider profileRepository, Provider animRepository, Provider cacheRepository, Provider languageRepository, Provider analytics) {
        preferenceHelperProvider = preferenceHelper;
        accountRepositoryProvider = accountRepository;
        configRepositoryProvider = configRepository;
        sessionManagerProvider = sessionManager;
        apiServiceProvider = apiService;
        profileRepositoryProvider = profileRepository;
        animRepositoryProvider = animRepository;
        cacheRepositoryProvider = cacheRepository;
        languageRepositoryProvider = languageRepository;
        analyticsProvider = analytics;
    }

    @Override
    public final Object get() {
        PreferenceHelper preferenceHelper = preferenceHelperProvider.get();
        FcmTokenSync accountRepository = accountRepositoryProvider.get();
        UserApi configRepository = configRepositoryProvider.get();
        PaymentApi sessionManager = sessionManagerProvider.get();
        PromotionApi apiService = apiServiceProvider.get();
        LogApi profileRepository = profileRepositoryProvider.get();
        AppInfoApi animRepository = animRepositoryProvider.get();
        // Fetched but not passed on: the view model takes no cache API.
        Object cacheRepository = cacheRepositoryProvider.get();
        DynamicLinkApi languageRepository = languageRepositoryProvider.get();
        ScooterDao analytics = analyticsProvider.get();
        return new StartupViewModel(preferenceHelper, accountRepository, configRepository, sessionManager, apiService, profileRepository, animRepository, languageRepository, analytics);
    }
}
