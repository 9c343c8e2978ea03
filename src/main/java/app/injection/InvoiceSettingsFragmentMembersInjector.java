package app.injection;

import app.dialog2.LegacyBaseFragment;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import dagger.android.AndroidInjector;
import app.invoice.InvoiceSettingsFragment;
import network.ViewModelProviderFactory;

/**
 * Member injector for InvoiceSettingsFragment. Only settingsHelper ends up set on the fragment.
 */
public final class InvoiceSettingsFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public InvoiceSettingsFragmentMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(final Object arg) {
        // The cast still demands an InvoiceSettingsFragment, but the field is written through the
        // LegacyBaseFragment type, so only its members are reachable here.
        LegacyBaseFragment fragment = (InvoiceSettingsFragment) arg;
        fragment.settingsHelper = (ViewModelProviderFactory) component.viewModelFactoryProvider.get();
        // The helper is resolved but not stored on the fragment.
        PreferenceHelper preferenceHelper = (PreferenceHelper) component.preferenceHelperProvider.get();
    }
}
