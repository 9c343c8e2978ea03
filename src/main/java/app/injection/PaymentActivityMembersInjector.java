/*
 * Sets up a PaymentActivity in the same way as MainActivityMembersInjector, minus the ScooterDao
 * step. It writes the preference helper, the view-model factory and a newly built fragment
 * dispatcher through the BaseActivity view of the activity.
 */
package app.injection;

import app.dialog2.BaseActivity;
import com.google.common.collect.ImmutableMap;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.ui.onboarding.payment.PaymentActivity;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import network.ViewModelProviderFactory;

public final class PaymentActivityMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public PaymentActivityMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(final Object arg) {
        // The cast fails for anything but a PaymentActivity. Null fails at the first field write.
        BaseActivity activity = (PaymentActivity) arg;
        activity.preferenceHelper = (PreferenceHelper) component.preferenceHelperProvider.get();
        activity.settingsHelper = (ViewModelProviderFactory) component.viewModelFactoryProvider.get();
        ImmutableMap injectorMap = component.injectorMap();
        // The empty map is the string-keyed half the dispatcher takes.
        ImmutableMap emptyInjectorMap = ImmutableMap.of();
        // A new dispatcher is built on each inject and replaces any earlier one on the activity.
        activity.fragmentInjector = DispatchingAndroidInjector_Factory.newInstance(injectorMap, emptyInjectorMap);
    }
}
