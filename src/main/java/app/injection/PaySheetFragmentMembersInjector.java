package app.injection;

import app.dialog2.LegacyBaseFragment;
import app.payment.PaySheetFragment;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

/**
 * Member injector for PaySheetFragment. Only settingsHelper ends up set on the fragment.
 */
public final class PaySheetFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public PaySheetFragmentMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(final Object arg) {
        // The cast still demands a PaySheetFragment, but the field is written through the
        // LegacyBaseFragment type.
        LegacyBaseFragment fragment = (PaySheetFragment) arg;
        fragment.settingsHelper = (ViewModelProviderFactory) component.viewModelFactoryProvider.get();
        // The helper is resolved but not stored on the fragment.
        PreferenceHelper preferenceHelper = (PreferenceHelper) component.preferenceHelperProvider.get();
    }
}
