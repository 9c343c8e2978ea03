/*
 * Each get call returns a new PaySheetFragmentBuilderFactory made from the component's self field.
 */
package app.injection;

import javax.inject.Provider;

public final class PaySheetFragmentBuilderFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public PaySheetFragmentBuilderFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new PaySheetFragmentBuilderFactory(component.self);
    }
}
