/*
 * Injects a PassHistoryFragment by assigning its viewModelFactory field from the component's view
 * model factory provider; arguments of other types fail the cast, and repeated calls replace the
 * field each time.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.pass.PassHistoryFragment;
import network.ViewModelProviderFactory;

public final class PassHistoryFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public PassHistoryFragmentInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object instance) {
        PassHistoryFragment passHistoryFragment = (PassHistoryFragment) instance;
        passHistoryFragment.viewModelFactory = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
    }
}
