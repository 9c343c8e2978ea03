/*
 * Turns a PaymentRequestDetailFragment into a PaymentRequestDetailFragmentInjector bound to the
 * component held in the field below.
 */
package app.injection;

import app.payment2.PaymentRequestDetailFragment;
import dagger.android.AndroidInjector;

public final class PaymentRequestDetailFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PaymentRequestDetailFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Rejects null or non-PaymentRequestDetailFragment input, then returns a new
     * PaymentRequestDetailFragmentInjector on every call.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((PaymentRequestDetailFragment) obj).getClass();
        // Only the component is passed on; the fragment serves solely for the type check above.
        return new PaymentRequestDetailFragmentInjector(this.component);
    }
}
