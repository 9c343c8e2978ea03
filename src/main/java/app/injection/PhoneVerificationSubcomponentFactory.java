/*
 * Produces a PhoneVerificationMembersInjector for a PhoneVerificationActivity, sharing the
 * component held by this factory.
 */
package app.injection;

import com.galmetia.goshare.ui.onboarding.phonelogin.PhoneVerificationActivity;
import dagger.android.AndroidInjector;

public final class PhoneVerificationSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PhoneVerificationSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    /**
     * The argument is checked for type by the cast and for null by getClass(); it is not passed to
     * the injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((PhoneVerificationActivity) obj).getClass();
        return new PhoneVerificationMembersInjector(this.component);
    }
}
