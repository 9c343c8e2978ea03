/*
 * Builds injectors for PayDetailFragment: create refuses null or other types with an exception,
 * then returns a new PayDetailFragmentInjector over the shared component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.payment.PayDetailFragment;

public final class PayDetailFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PayDetailFragmentSubcomponentFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((PayDetailFragment) instance).getClass();
        return new PayDetailFragmentInjector(component);
    }
}
