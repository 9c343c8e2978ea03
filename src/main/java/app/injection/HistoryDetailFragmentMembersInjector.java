/*
 * Sets a HistoryDetailFragment's settingsHelper and preferenceHelper from the component's
 * providers. Both are requested again on each inject call, so a provider that hands out new
 * objects gives each fragment its own.
 */
package app.injection;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;
import trip.history.HistoryDetailFragment;

public final class HistoryDetailFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public HistoryDetailFragmentMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(final Object arg) {
        // Other types fail here with ClassCastException. Null gets through the cast and fails when
        // settingsHelper is written.
        HistoryDetailFragment fragment = (HistoryDetailFragment) arg;
        fragment.settingsHelper = (ViewModelProviderFactory) component.viewModelFactoryProvider.get();
        fragment.preferenceHelper = (PreferenceHelper) component.preferenceHelperProvider.get();
    }
}
