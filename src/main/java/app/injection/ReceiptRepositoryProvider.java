/*
 * Provider whose get makes a new ReceiptRepository from the component's self field on every call,
 * keeping no instance.
 */
package app.injection;

import javax.inject.Provider;

public final class ReceiptRepositoryProvider implements Provider<Object> {
    public final AppComponent component;

    public ReceiptRepositoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new ReceiptRepository(this.component.self);
    }
}
