/*
 * Supplies the injector for AboutFragment: create casts and null-checks the instance, then returns
 * a new AboutFragmentInjector over this factory's component, so the instance itself is not kept.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.onboarding.editname.AboutFragment;

public final class AboutFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public AboutFragmentSubcomponentFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((AboutFragment) instance).getClass();
        return new AboutFragmentInjector(component);
    }
}
