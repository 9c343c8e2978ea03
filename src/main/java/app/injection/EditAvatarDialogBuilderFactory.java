/*
 * Validates an EditAvatarDialog argument and returns a fresh EditAvatarDialogMembersInjector for
 * it. The cast rejects other types, and getClass rejects null before any injector is built.
 */
package app.injection;

import app.onboarding.editname.EditAvatarDialog;
import dagger.android.AndroidInjector;

public final class EditAvatarDialogBuilderFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public EditAvatarDialogBuilderFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object arg) {
        ((EditAvatarDialog) arg).getClass();
        return new EditAvatarDialogMembersInjector(component);
    }
}
