/*
 * Injects CouponFragment instances with the component's view model factory; the injector holds
 * only the component, so one injector can serve any number of fragments.
 */
package app.injection;

import app.coupon.CouponFragment;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

public final class CouponFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public CouponFragmentInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Requires a CouponFragment. settingsHelper is overwritten with the provider's value on
     * every inject.
     */
    @Override
    public final void inject(Object instance) {
        CouponFragment couponFragment = (CouponFragment) instance;
        couponFragment.settingsHelper = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
    }
}
