/*
 * Each get call builds a separate EmailSubcomponentFactory from the component's self field.
 */
package app.injection;

import javax.inject.Provider;

public final class EmailSubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public EmailSubcomponentFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new EmailSubcomponentFactory(component.self);
    }
}
