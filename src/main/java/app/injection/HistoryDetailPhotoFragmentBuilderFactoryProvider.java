/*
 * Each get call returns a new HistoryDetailPhotoFragmentBuilderFactory made from the component's
 * self field.
 */
package app.injection;

import javax.inject.Provider;

public final class HistoryDetailPhotoFragmentBuilderFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public HistoryDetailPhotoFragmentBuilderFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new HistoryDetailPhotoFragmentBuilderFactory(component.self);
    }
}
