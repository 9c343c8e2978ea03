/*
 * Each get call returns a new HistoryFragmentBuilderFactory made from the component's self field.
 */
package app.injection;

import javax.inject.Provider;

public final class HistoryFragmentBuilderFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public HistoryFragmentBuilderFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new HistoryFragmentBuilderFactory(component.self);
    }
}
