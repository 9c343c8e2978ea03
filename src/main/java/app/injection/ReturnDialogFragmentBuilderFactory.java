/*
 * Checks that the argument is a ReturnDialogFragment and returns a new
 * ReturnDialogFragmentMembersInjector bound to the component. The cast fails on a wrong type and
 * getClass fails on null.
 */
package app.injection;

import app.panel.ReturnDialogFragment;
import dagger.android.AndroidInjector;

public final class ReturnDialogFragmentBuilderFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ReturnDialogFragmentBuilderFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object arg) {
        ((ReturnDialogFragment) arg).getClass();
        return new ReturnDialogFragmentMembersInjector(component);
    }
}
