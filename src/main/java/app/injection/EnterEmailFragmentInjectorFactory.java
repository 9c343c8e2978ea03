/*
 * Creates EnterEmailFragment injectors that share this factory's component.
 */
package app.injection;

import app.ui.email.EnterEmailFragment;
import dagger.android.AndroidInjector;

public final class EnterEmailFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public EnterEmailFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((EnterEmailFragment) obj).getClass();
        // Reached only once the cast above accepts a non-null EnterEmailFragment; the fragment is
        // not passed on.
        return new EnterEmailFragmentMembersInjector(this.component);
    }
}
