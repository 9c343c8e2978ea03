/*
 * Each get call returns a new ScooterPhotoFragmentBuilderFactory made from the component's self
 * field.
 */
package app.injection;

import javax.inject.Provider;

public final class ScooterPhotoFragmentBuilderFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public ScooterPhotoFragmentBuilderFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ScooterPhotoFragmentBuilderFactory(component.self);
    }
}
