package app.injection;

import app.dialog2.BaseActivity;
import collect.EmptyInjectorMap;
import collect.InjectorMap;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.ui.onboarding.payment.PaymentActivity;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import network.ViewModelProviderFactory;

/**
 * Fills a PaymentActivity with the preference helper, the view-model factory and a
 * DispatchingAndroidInjector built from the component's injector map.
 */
public final class PaymentActivityMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public PaymentActivityMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(final Object arg) {
        // Fields are written through the BaseActivity type; the cast still requires a
        // PaymentActivity.
        BaseActivity activity = (PaymentActivity) arg;
        activity.preferenceHelper = (PreferenceHelper) component.preferenceHelperProvider.get();
        activity.viewModelFactory = (ViewModelProviderFactory) component.viewModelFactoryProvider.get();
        InjectorMap injectorMap = component.injectorMap();
        // Read only; the empty map is not passed on.
        EmptyInjectorMap emptyInjectorMap = EmptyInjectorMap.EMPTY;
        // Each inject call builds a new dispatcher over the map read above.
        activity.androidInjector = new DispatchingAndroidInjector<>(injectorMap);
    }
}
