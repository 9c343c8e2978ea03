/*
 * Checks that the argument is a PaymentActivity and returns a new PaymentActivityMembersInjector
 * bound to the component. A wrong type fails at the cast and null fails at getClass.
 */
package app.injection;

import com.galmetia.goshare.ui.onboarding.payment.PaymentActivity;
import dagger.android.AndroidInjector;

public final class PaymentActivityBuilderFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PaymentActivityBuilderFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object arg) {
        ((PaymentActivity) arg).getClass();
        return new PaymentActivityMembersInjector(component);
    }
}
