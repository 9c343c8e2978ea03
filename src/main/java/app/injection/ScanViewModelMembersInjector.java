/*
 * Sets only a ScanViewModel's viewModelFactory from the component's provider. A wrong type fails
 * at the cast and null fails at the field write.
 */
package app.injection;

import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;
import scan.ScanViewModel;

public final class ScanViewModelMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public ScanViewModelMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(final Object arg) {
        ((ScanViewModel) arg).viewModelFactory = (ViewModelProviderFactory) component.viewModelFactoryProvider.get();
    }
}
