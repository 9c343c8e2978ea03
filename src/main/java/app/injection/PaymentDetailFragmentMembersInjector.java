/*
 * Gives a PaymentDetailFragment the view-model factory and the preference helper, each read from
 * its component provider on every inject. Unlike several other screens, the factory goes into the
 * field named viewModelFactory.
 */
package app.injection;

import app.payment2.PaymentDetailFragment;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

public final class PaymentDetailFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public PaymentDetailFragmentMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(final Object arg) {
        // The cast throws ClassCastException for any other type. Null fails at the
        // viewModelFactory write.
        PaymentDetailFragment fragment = (PaymentDetailFragment) arg;
        fragment.viewModelFactory = (ViewModelProviderFactory) component.viewModelFactoryProvider.get();
        fragment.preferenceHelper = (PreferenceHelper) component.preferenceHelperProvider.get();
    }
}
