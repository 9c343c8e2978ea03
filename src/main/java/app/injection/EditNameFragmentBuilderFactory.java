package app.injection;

import app.onboarding.editname.EditNameFragment;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

public final class EditNameFragmentBuilderFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public EditNameFragmentBuilderFactory(AppComponent component) {
        this.component = component;
    }

    /**
     * Throws before building anything if the argument is null or not an EditNameFragment.
     */
    @Override
    public final AndroidInjector create(final Object arg) {
        ((EditNameFragment) arg).getClass();
        // The injector sets only the view-model factory, read from the component on each inject.
        return target -> ((EditNameFragment) target).settingsHelper = (ViewModelProviderFactory) component.viewModelFactoryProvider.get();
    }
}
