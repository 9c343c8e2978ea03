package app.injection;

import app.analytics.AnalyticsTracker;
import app.ui.onboarding.TabFragment;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

/**
 * Fills the three injected fields of a TabFragment from the shared component. Each call asks every
 * provider again.
 */
public final class TabFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public TabFragmentMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        // Throws ClassCastException for anything other than a TabFragment, before any field is
        // set.
        TabFragment tabFragment = (TabFragment) obj;
        AppComponent p = this.component;
        tabFragment.viewModelFactory = (ViewModelProviderFactory) p.viewModelFactoryProvider.get();
        tabFragment.preferences = (PreferenceHelper) p.preferenceHelperProvider.get();
        tabFragment.analyticsTracker = (AnalyticsTracker) p.analyticsTracker.get();
    }
}
