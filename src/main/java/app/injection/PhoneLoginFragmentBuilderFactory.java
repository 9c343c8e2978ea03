/*
 * Checks that the argument is a PhoneLoginFragment and returns a new TabFragmentMembersInjector
 * over the component. The injector is chosen here, not by the argument's type.
 */
package app.injection;

import app.ui.onboarding.PhoneLoginFragment;
import dagger.android.AndroidInjector;

public final class PhoneLoginFragmentBuilderFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PhoneLoginFragmentBuilderFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object arg) {
        ((PhoneLoginFragment) arg).getClass();
        return new TabFragmentMembersInjector(component);
    }
}
