/*
 * Injects an EmailActivity with the preference helper, the view-model factory and a dispatching
 * injector for its fragments, all drawn from the shared component.
 */
package app.injection;

import app.dialog2.BaseActivity;
import com.google.common.collect.ImmutableMap;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.ui.onboarding.email.EmailActivity;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import network.ViewModelProviderFactory;

public final class EmailMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public EmailMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        // Fields are written through the BaseActivity type after a cast that only accepts an
        // EmailActivity; a wrong type throws before anything is set.
        BaseActivity activity = (EmailActivity) obj;
        AppComponent p = this.component;
        activity.preferenceHelper = (PreferenceHelper) p.preferenceHelperProvider.get();
        activity.settingsHelper = (ViewModelProviderFactory) p.viewModelFactoryProvider.get();
        // Each inject call builds a new dispatcher over the component's class-keyed injector map,
        // replacing any earlier one on the activity.
        ImmutableMap injectorMap = p.injectorMap();
        // The empty map is the string-keyed half the dispatcher takes.
        ImmutableMap emptyMap = ImmutableMap.of();
        activity.fragmentInjector = DispatchingAndroidInjector_Factory.newInstance(injectorMap, emptyMap);
    }
}
