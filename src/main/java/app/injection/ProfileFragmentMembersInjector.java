/*
 * Injects a ProfileFragment from three component providers, one lookup per field on each inject
 * call.
 */
package app.injection;

import app.onboarding.editname.ProfileFragment;
import app.scooter.data.ScooterDao;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

/**
 * Writes ViewModelProviderFactory, PreferenceHelper and ScooterDao into ProfileFragment fields
 * settingsHelper, preferences and sessionManager.
 */
public final class ProfileFragmentMembersInjector implements AndroidInjector {
    /**
     * The only state; each inject call reads the providers through it.
     */
    public final AppComponent component;

    public ProfileFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // A wrong argument type throws here, before any provider is asked or any field written.
        ProfileFragment profileFragment = (ProfileFragment) obj;
        profileFragment.settingsHelper = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
        profileFragment.preferences = (PreferenceHelper) this.component.preferenceHelperProvider.get();
        // Written last, so if an earlier provider throws, sessionManager keeps its previous value.
        profileFragment.sessionManager = (ScooterDao) this.component.scooterDaoProvider.get();
    }
}
