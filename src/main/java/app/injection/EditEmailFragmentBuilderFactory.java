/*
 * Checks that the argument is an EditEmailFragment and returns a new
 * EditEmailFragmentMembersInjector bound to the component. A wrong type fails at the cast, and
 * null fails at getClass.
 */
package app.injection;

import app.onboarding.editname.EditEmailFragment;
import dagger.android.AndroidInjector;

public final class EditEmailFragmentBuilderFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public EditEmailFragmentBuilderFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object arg) {
        ((EditEmailFragment) arg).getClass();
        return new EditEmailFragmentMembersInjector(component);
    }
}
