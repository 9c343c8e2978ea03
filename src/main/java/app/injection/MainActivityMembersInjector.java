/*
 * Prepares a MainActivity by setting its preference helper and view-model factory, then building a
 * fresh fragment dispatcher from the component's injector map, then setting a ScooterDao. Every
 * value is taken from the component at the moment inject runs. A second inject therefore replaces
 * all four fields, including the dispatcher.
 */
package app.injection;

import com.google.common.collect.ImmutableMap;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.ui.MainActivity;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import app.scooter.data.ScooterDao;
import network.ViewModelProviderFactory;

public final class MainActivityMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public MainActivityMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(final Object arg) {
        // A non-MainActivity fails here before any field is touched. Null passes the cast and
        // fails at the preferenceHelper write.
        MainActivity activity = (MainActivity) arg;
        activity.preferenceHelper = (PreferenceHelper) component.preferenceHelperProvider.get();
        activity.settingsHelper = (ViewModelProviderFactory) component.viewModelFactoryProvider.get();
        // The map is read from the component on each call, so the dispatcher built below sees the
        // component's current injector factories.
        ImmutableMap injectorMap = component.injectorMap();
        // The empty map is the string-keyed half the dispatcher takes.
        ImmutableMap emptyInjectorMap = ImmutableMap.of();
        // The activity's fragments are injected through this dispatcher, which looks up their
        // injector factories in injectorMap.
        activity.fragmentInjector = DispatchingAndroidInjector_Factory.newInstance(injectorMap, emptyInjectorMap);
        // The DAO goes into the field named screenState, after the dispatcher has been set.
        activity.screenState = (ScooterDao) component.scooterDaoProvider.get();
    }
}
