/*
 * Checks that the argument is a CreditCardFragment and then returns a new PreferenceInjector over
 * the shared component. The cast throws ClassCastException for any other type, and the getClass
 * call throws NullPointerException for null.
 */
package app.injection;

import app.editor.CreditCardFragment;
import dagger.android.AndroidInjector;

public final class ComponentBuilderFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ComponentBuilderFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object arg) {
        ((CreditCardFragment) arg).getClass();
        return new PreferenceInjector(component);
    }
}
