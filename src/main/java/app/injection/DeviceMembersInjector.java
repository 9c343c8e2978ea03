/*
 * Fills a MapFragment's view-model factory and preference helper from the shared component's
 * providers on each inject call.
 */
package app.injection;

import app.panel.MapFragment;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

public final class DeviceMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public DeviceMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        // A wrong type fails here before any field is written; a null argument passes the cast and
        // then fails at the first assignment.
        MapFragment mapFragment = (MapFragment) obj;
        AppComponent p = this.component;
        mapFragment.viewModelFactory = (ViewModelProviderFactory) p.viewModelFactoryProvider.get();
        mapFragment.preferenceHelper = (PreferenceHelper) p.preferenceHelperProvider.get();
    }
}
