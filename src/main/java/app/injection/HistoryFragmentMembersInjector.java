/*
 * Fills a HistoryFragment's settingsHelper and then its preferenceHelper. Each value comes from
 * the component's providers, which are asked again on every inject.
 */
package app.injection;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;
import trip.history.HistoryFragment;

public final class HistoryFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public HistoryFragmentMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(final Object arg) {
        // The cast throws ClassCastException for other types. Null fails on the settingsHelper
        // write.
        HistoryFragment fragment = (HistoryFragment) arg;
        fragment.settingsHelper = (ViewModelProviderFactory) component.viewModelFactoryProvider.get();
        fragment.preferenceHelper = (PreferenceHelper) component.preferenceHelperProvider.get();
    }
}
