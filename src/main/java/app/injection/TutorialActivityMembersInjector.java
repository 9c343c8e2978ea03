/*
 * Injects a TutorialActivity with its preference helper, its view model factory and a fragment
 * injector assembled from the component's injector map.
 */
package app.injection;

import com.google.common.collect.ImmutableMap;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.ui.onboarding.tutorial.TutorialActivity;
import network.ViewModelProviderFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

public final class TutorialActivityMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public TutorialActivityMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // A wrong argument type throws here, before any field is written.
        TutorialActivity tutorialActivity = (TutorialActivity) obj;
        tutorialActivity.preferenceHelper = (PreferenceHelper) this.component.preferenceHelperProvider.get();
        tutorialActivity.settingsHelper = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
        // Passed as the string-keyed map, so only the class-keyed entries from injectorMap can
        // resolve fragment injectors.
        ImmutableMap emptyMap = ImmutableMap.of();
        // Each inject call creates a separate dispatching injector.
        tutorialActivity.fragmentInjector = DispatchingAndroidInjector_Factory.newInstance(this.component.injectorMap(), emptyMap);
    }
}
