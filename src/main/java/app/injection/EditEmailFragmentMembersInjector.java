/*
 * Writes three dependencies into an EditEmailFragment: the view-model factory, the preference
 * helper and a ScooterDao. Each is taken from its own component provider on every inject call, in
 * that order.
 */
package app.injection;

import app.onboarding.editname.EditEmailFragment;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import dagger.android.AndroidInjector;
import app.scooter.data.ScooterDao;
import network.ViewModelProviderFactory;

public final class EditEmailFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public EditEmailFragmentMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(final Object arg) {
        // A non-EditEmailFragment throws ClassCastException before anything is assigned. A null
        // argument gets past the cast and fails at the first field write.
        EditEmailFragment fragment = (EditEmailFragment) arg;
        fragment.settingsHelper = (ViewModelProviderFactory) component.viewModelFactoryProvider.get();
        fragment.preferenceHelper = (PreferenceHelper) component.preferenceHelperProvider.get();
        // The ScooterDao goes into the field named analytics, so anything reading analytics
        // receives this DAO.
        fragment.analytics = (ScooterDao) component.scooterDaoProvider.get();
    }
}
