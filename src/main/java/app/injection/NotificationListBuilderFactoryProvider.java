/*
 * Each get() call returns a new NotificationListBuilderFactory made from the component's self
 * field; nothing is stored between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class NotificationListBuilderFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public NotificationListBuilderFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new NotificationListBuilderFactory(this.component.self);
    }
}
