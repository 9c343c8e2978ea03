/*
 * Fills three fields of an EnterEmailFragment from component providers: the view model factory,
 * the preference helper and the ScooterDao, in that order.
 */
package app.injection;

import app.scooter.data.ScooterDao;
import app.ui.email.EnterEmailFragment;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

public final class EnterEmailFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public EnterEmailFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // One cast covers all three writes, so a wrong type throws before any provider is asked.
        EnterEmailFragment enterEmailFragment = (EnterEmailFragment) obj;
        // settingsHelper receives the ViewModelProviderFactory, and settings below receives the
        // ScooterDao.
        enterEmailFragment.settingsHelper = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
        enterEmailFragment.preferenceHelper = (PreferenceHelper) this.component.preferenceHelperProvider.get();
        enterEmailFragment.settings = (ScooterDao) this.component.scooterDaoProvider.get();
    }
}
