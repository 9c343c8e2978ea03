/*
 * Injects a PhoneVerificationActivity with the preference helper, the view-model factory and a
 * fragment dispatcher built over the component's injector map.
 */
package app.injection;

import app.dialog2.BaseActivity;
import com.google.common.collect.ImmutableMap;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.ui.onboarding.phonelogin.PhoneVerificationActivity;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import network.ViewModelProviderFactory;

public final class PhoneVerificationMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public PhoneVerificationMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        // The cast admits only a PhoneVerificationActivity; other types throw before any field is
        // set, and null passes the cast but fails at the first assignment.
        BaseActivity activity = (PhoneVerificationActivity) obj;
        AppComponent p = this.component;
        activity.preferenceHelper = (PreferenceHelper) p.preferenceHelperProvider.get();
        activity.settingsHelper = (ViewModelProviderFactory) p.viewModelFactoryProvider.get();
        // A new dispatcher is made on each call, so reinjecting replaces the activity's previous
        // one.
        ImmutableMap injectorMap = p.injectorMap();
        // The empty map is the string-keyed half the dispatcher takes.
        ImmutableMap emptyMap = ImmutableMap.of();
        activity.fragmentInjector = DispatchingAndroidInjector_Factory.newInstance(injectorMap, emptyMap);
    }
}
