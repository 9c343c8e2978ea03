/*
 * Creates WelcomeFragment injectors that share this factory's component.
 */
package app.injection;

import app.ui.onboarding.WelcomeFragment;
import dagger.android.AndroidInjector;

public final class WelcomeFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public WelcomeFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((WelcomeFragment) obj).getClass();
        // Reached only after the cast above accepts a non-null WelcomeFragment; the fragment is
        // not kept.
        return new WelcomeFragmentMembersInjector(this.component);
    }
}
