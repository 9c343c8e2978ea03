/*
 * Hands out ProfileFragment injectors, all sharing this factory's component.
 */
package app.injection;

import app.onboarding.editname.ProfileFragment;
import dagger.android.AndroidInjector;

public final class ProfileFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ProfileFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((ProfileFragment) obj).getClass();
        // Reached only after the cast above accepts a non-null ProfileFragment; the fragment is
        // not kept.
        return new ProfileFragmentMembersInjector(this.component);
    }
}
