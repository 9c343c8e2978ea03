package app.injection;

import app.dialog2.BaseActivity;
import collect.EmptyInjectorMap;
import collect.InjectorMap;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.ui.onboarding.phonelogin.PhoneVerificationActivity;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import network.ViewModelProviderFactory;

public final class PhoneVerificationMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public PhoneVerificationMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        // The cast requires a PhoneVerificationActivity, while the fields are assigned through the
        // BaseActivity type.
        BaseActivity activity = (PhoneVerificationActivity) obj;
        AppComponent p = this.component;
        activity.preferenceHelper = (PreferenceHelper) p.preferenceHelper.get();
        activity.viewModelFactory = (ViewModelProviderFactory) p.viewModelProviderFactory.get();
        InjectorMap injectorMap = p.injectorMap();
        // Read but not used further.
        EmptyInjectorMap emptyMap = EmptyInjectorMap.EMPTY;
        // Each inject call wraps the component's injector map in a new dispatcher. The map is
        // fetched per call, not cached.
        activity.fragmentInjector = new DispatchingAndroidInjector<>(injectorMap);
    }
}
