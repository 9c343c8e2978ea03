/*
 * Injects a VerificationActivity with three values: preferenceHelper and viewModelFactory come
 * from the component's providers, and fragmentInjector is a new dispatching injector built on each
 * inject call. A non-VerificationActivity argument fails the cast before any field is set.
 */
package app.injection;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.garvedor.view.VerificationActivity;

import com.google.common.collect.ImmutableMap;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import network.ViewModelProviderFactory;

public final class VerificationActivityInjector implements AndroidInjector {
    public final AppComponent component;

    public VerificationActivityInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object instance) {
        VerificationActivity verificationActivity = (VerificationActivity) instance;
        verificationActivity.preferenceHelper = (PreferenceHelper) this.component.preferenceHelperProvider.get();
        verificationActivity.viewModelFactory = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
        ImmutableMap injectorMap = this.component.injectorMap();
        // The second map is empty, so only the component's injectorMap supplies injectors to the
        // fragment dispatcher.
        ImmutableMap emptyInjectorMap = ImmutableMap.of();
        verificationActivity.fragmentInjector = DispatchingAndroidInjector_Factory.newInstance(injectorMap, emptyInjectorMap);
    }
}
