/*
 * Creates the injector for a TutorialFragment despite the class name: create throws for null or
 * any other type, then returns a new TutorialActivityInjector over this factory's component, one
 * per call.
 */
package app.injection;

import com.galmetia.goshare.ui.onboarding.tutorial.TutorialFragment;

import dagger.android.AndroidInjector;

public final class TutorialActivitySubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public TutorialActivitySubcomponentFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((TutorialFragment) instance).getClass();
        return new TutorialActivityInjector(component);
    }
}
