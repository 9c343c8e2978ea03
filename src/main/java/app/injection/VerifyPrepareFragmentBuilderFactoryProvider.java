/*
 * Provider that makes a new VerifyPrepareFragmentBuilderFactory from the component's self field on
 * every get call, keeping no instance.
 */
package app.injection;

import javax.inject.Provider;

public final class VerifyPrepareFragmentBuilderFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public VerifyPrepareFragmentBuilderFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new VerifyPrepareFragmentBuilderFactory(this.component.self);
    }
}
