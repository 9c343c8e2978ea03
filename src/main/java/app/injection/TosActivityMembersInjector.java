package app.injection;

import collect.EmptyInjectorMap;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.ui.onboarding.tos.TosActivity;
import network.ViewModelProviderFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Injects TosActivity's two helper fields and gives it a fragment dispatcher of its own on each
 * call.
 */
public final class TosActivityMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public TosActivityMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        TosActivity tosActivity = (TosActivity) obj;
        tosActivity.preferenceHelper = (PreferenceHelper) this.component.preferenceHelper.get();
        tosActivity.settingsHelper = (ViewModelProviderFactory) this.component.viewModelFactory.get();
        EmptyInjectorMap emptyMap = EmptyInjectorMap.INSTANCE;
        // A new DispatchingAndroidInjector is built on every inject; its fragments dispatch
        // through whatever injectorMap() returns at that moment.
        tosActivity.fragmentInjector = new DispatchingAndroidInjector(this.component.injectorMap());
    }
}
