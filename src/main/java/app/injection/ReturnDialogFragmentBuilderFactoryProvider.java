/*
 * Each get call returns a new ReturnDialogFragmentBuilderFactory made from the component's self
 * field.
 */
package app.injection;

import javax.inject.Provider;

public final class ReturnDialogFragmentBuilderFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public ReturnDialogFragmentBuilderFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ReturnDialogFragmentBuilderFactory(component.self);
    }
}
