/*
 * Provider whose get creates a fresh SessionRepository from the component's self field each time,
 * with nothing cached.
 */
package app.injection;

import javax.inject.Provider;

public final class SessionRepositoryProvider implements Provider<Object> {
    public final AppComponent component;

    public SessionRepositoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new SessionRepository(this.component.self);
    }
}
