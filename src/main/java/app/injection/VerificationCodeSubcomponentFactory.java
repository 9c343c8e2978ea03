/*
 * Gives a VerificationCodeMembersInjector for a VerificationCodeFragment, reusing this factory's
 * component.
 */
package app.injection;

import app.ui.onboarding.VerificationCodeFragment;
import dagger.android.AndroidInjector;

public final class VerificationCodeSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public VerificationCodeSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    /**
     * The argument is cast and null-checked through getClass() but not passed on; the injector
     * depends only on the component.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((VerificationCodeFragment) obj).getClass();
        return new VerificationCodeMembersInjector(this.component);
    }
}
