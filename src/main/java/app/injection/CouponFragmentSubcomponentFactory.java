/*
 * Turns a CouponFragment into its injector: create throws for null or a different type, then
 * returns a new CouponFragmentInjector sharing the factory's component.
 */
package app.injection;

import app.coupon.CouponFragment;
import dagger.android.AndroidInjector;

public final class CouponFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public CouponFragmentSubcomponentFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((CouponFragment) instance).getClass();
        return new CouponFragmentInjector(component);
    }
}
