package app.injection;

import app.dialog2.BaseActivity;
import collect.EmptyInjectorMap;
import collect.InjectorMap;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.ui.onboarding.email.EmailActivity;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import network.ViewModelProviderFactory;

public final class EmailMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public EmailMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        // The cast demands an EmailActivity. Assignments then go through the BaseActivity fields,
        // the same ones the phone verification injector fills.
        BaseActivity activity = (EmailActivity) obj;
        AppComponent p = this.component;
        activity.preferenceHelper = (PreferenceHelper) p.preferenceHelper.get();
        activity.viewModelFactory = (ViewModelProviderFactory) p.viewModelProviderFactory.get();
        InjectorMap injectorMap = p.injectorMap();
        // Read but not used further.
        EmptyInjectorMap emptyMap = EmptyInjectorMap.EMPTY;
        // Each inject call builds a new dispatcher around the injector map read above.
        activity.fragmentInjector = new DispatchingAndroidInjector<>(injectorMap);
    }
}
