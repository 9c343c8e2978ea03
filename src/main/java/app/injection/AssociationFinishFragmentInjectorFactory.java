/*
 * Hands out AssociationFinishFragment injectors, each one built on this factory's shared
 * component.
 */
package app.injection;

import app.otp.AssociationFinishFragment;
import dagger.android.AndroidInjector;

public final class AssociationFinishFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public AssociationFinishFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((AssociationFinishFragment) obj).getClass();
        // The cast above fails on null or on a wrong type; the fragment itself is not kept.
        return new AssociationFinishFragmentMembersInjector(this.component);
    }
}
