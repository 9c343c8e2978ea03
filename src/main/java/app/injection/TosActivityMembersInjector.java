/*
 * Injects a TosActivity with its preference helper, its view model factory and a fragment injector
 * built from the component's injector map.
 */
package app.injection;

import com.google.common.collect.ImmutableMap;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.ui.onboarding.tos.TosActivity;
import network.ViewModelProviderFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

public final class TosActivityMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public TosActivityMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        TosActivity tosActivity = (TosActivity) obj;
        tosActivity.preferenceHelper = (PreferenceHelper) this.component.preferenceHelperProvider.get();
        tosActivity.settingsHelper = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
        // The string-keyed factory map is left empty, so fragment dispatch relies only on the
        // class-keyed map from injectorMap.
        ImmutableMap emptyMap = ImmutableMap.of();
        // A new dispatching injector is built on every inject call.
        tosActivity.fragmentInjector = DispatchingAndroidInjector_Factory.newInstance(this.component.injectorMap(), emptyMap);
    }
}
