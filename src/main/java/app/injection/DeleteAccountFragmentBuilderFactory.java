/*
 * Gives each DeleteAccountFragment its own DeleteAccountFragmentMembersInjector over the shared
 * component. The argument is used only for the type and null check: the cast fails on a wrong type
 * and getClass fails on null.
 */
package app.injection;

import app.onboarding.editname.DeleteAccountFragment;
import dagger.android.AndroidInjector;

public final class DeleteAccountFragmentBuilderFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public DeleteAccountFragmentBuilderFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object arg) {
        ((DeleteAccountFragment) arg).getClass();
        return new DeleteAccountFragmentMembersInjector(component);
    }
}
