package app.injection;

import app.onboarding.editname.EditNameFragment;
import dagger.android.AndroidInjector;

public final class EditNameFragmentBuilderFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public EditNameFragmentBuilderFactory(AppComponent component) {
        this.component = component;
    }

    /**
     * Throws before building anything if the argument is null or not an EditNameFragment.
     */
    @Override
    public final AndroidInjector create(final Object arg) {
        ((EditNameFragment) arg).getClass();
        return new EditNameFragmentMembersInjector(component);
    }
}
