/*
 * Fills a CheckCorporateEmailFragment's settingsHelper field with the view model factory from the
 * component's provider. The component is fixed at construction, and inject may run repeatedly,
 * each call fetching from the provider again and replacing the field.
 */
package app.injection;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import ui.corporate.CheckCorporateEmailFragment;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

public final class CheckCorporateEmailFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public CheckCorporateEmailFragmentInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object instance) {
        CheckCorporateEmailFragment checkCorporateEmailFragment = (CheckCorporateEmailFragment) instance;
        // Only settingsHelper is set on the fragment.
        checkCorporateEmailFragment.settingsHelper = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
        PreferenceHelper preferenceHelper = (PreferenceHelper) this.component.preferenceHelperProvider.get();
    }
}
