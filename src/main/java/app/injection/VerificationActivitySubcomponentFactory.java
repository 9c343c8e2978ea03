/*
 * Creates the VerificationActivityInjector: create throws for a null or non-VerificationActivity
 * argument, then returns a new injector over this factory's component; the activity is checked but
 * not stored.
 */
package app.injection;

import com.galmetia.goshare.garvedor.view.VerificationActivity;

import dagger.android.AndroidInjector;

public final class VerificationActivitySubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public VerificationActivitySubcomponentFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((VerificationActivity) instance).getClass();
        return new VerificationActivityInjector(component);
    }
}
