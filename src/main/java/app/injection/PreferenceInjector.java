/*
 * Used by ComponentBuilderFactory to fill a CreditCardFragment's settingsHelper and
 * preferenceHelper. Both values are read from the component's providers on each inject call.
 */
package app.injection;

import app.editor.CreditCardFragment;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

public final class PreferenceInjector implements AndroidInjector {
    public final AppComponent component;

    public PreferenceInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(final Object arg) {
        // Other types throw ClassCastException here. Null passes the cast and fails at the
        // settingsHelper write.
        CreditCardFragment fragment = (CreditCardFragment) arg;
        fragment.settingsHelper = (ViewModelProviderFactory) component.viewModelFactoryProvider.get();
        fragment.preferenceHelper = (PreferenceHelper) component.preferenceHelperProvider.get();
    }
}
