/*
 * Typed provider that builds a new TokenInterceptor on each get() from the Application, a
 * PreferenceHelper and a ScooterDao, with the module used only for a null check. The providers are
 * read in a fixed order: context first, then the preferences, then the DAO.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import app.scooter.data.ScooterDao;
import network.auth.TokenInterceptor;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class SettingsRepositoryProvider implements Factory {
    public final ApplicationModule module;
    public final Provider<Application> contextProvider;
    public final Provider<PreferenceHelper> preferenceProvider;
    /**
     * Despite its name, it yields the ScooterDao passed to the interceptor.
     */
    public final Provider<ScooterDao> cacheProvider;

    public SettingsRepositoryProvider(ApplicationModule module, Provider<Application> contextProvider, Provider<PreferenceHelper> preferenceProvider, Provider<ScooterDao> cacheProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferenceProvider = preferenceProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final Object get() {
        Context context = (Application) contextProvider.get();
        PreferenceHelper helper = this.preferenceProvider.get();
        ScooterDao scooterDao = cacheProvider.get();
        // Throws NullPointerException if the module is null, but only after all three providers
        // have been read.
        module.getClass();
        // The interceptor gets the application context so it does not keep a shorter-lived context
        // alive.
        return new TokenInterceptor(context.getApplicationContext(), helper, scooterDao);
    }
}
