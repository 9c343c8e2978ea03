/*
 * Returns a fresh WebViewInjectorFactory per get() call, built from the component's self field
 * rather than reused.
 */
package app.injection;

import javax.inject.Provider;

public final class WebViewInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public WebViewInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new WebViewInjectorFactory(this.component.self);
    }
}
