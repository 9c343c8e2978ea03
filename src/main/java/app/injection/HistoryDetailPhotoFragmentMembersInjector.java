/*
 * Supplies a HistoryDetailPhotoFragment with the view-model factory from the component. Unlike
 * HistoryDetailFragmentMembersInjector, it touches no other field.
 */
package app.injection;

import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;
import trip.history.HistoryDetailPhotoFragment;

public final class HistoryDetailPhotoFragmentMembersInjector implements AndroidInjector {
    /**
     * The component whose viewModelFactoryProvider is read on each inject. Only the reference is
     * stored.
     */
    public final AppComponent component;

    public HistoryDetailPhotoFragmentMembersInjector(AppComponent component) {
        this.component = component;
    }

    /**
     * Sets only settingsHelper. This injector gives the fragment no preference helper.
     */
    @Override
    public final void inject(final Object arg) {
        ((HistoryDetailPhotoFragment) arg).settingsHelper = (ViewModelProviderFactory) component.viewModelFactoryProvider.get();
    }
}
