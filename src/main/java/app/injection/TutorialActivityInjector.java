package app.injection;

import com.galmetia.goshare.ui.onboarding.tutorial.TutorialFragment;

import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

public final class TutorialActivityInjector implements AndroidInjector {
    public final AppComponent component;

    public TutorialActivityInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * The instance must be a TutorialFragment; the cast fails otherwise. settingsHelper is
     * reassigned on each inject.
     */
    @Override
    public final void inject(Object instance) {
        TutorialFragment tutorialFragment = (TutorialFragment) instance;
        tutorialFragment.settingsHelper = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
    }
}
