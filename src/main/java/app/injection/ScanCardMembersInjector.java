/*
 * Sets the settingsHelper field of a ScooterPhotoFragment from the shared component's view-model
 * factory provider; no other field is written.
 */
package app.injection;

import app.scan.ScooterPhotoFragment;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

public final class ScanCardMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public ScanCardMembersInjector(AppComponent component) {
        this.component = component;
    }

    /**
     * A non-ScooterPhotoFragment throws ClassCastException, and null throws NullPointerException
     * at the assignment.
     */
    @Override
    public final void inject(Object obj) {
        ((ScooterPhotoFragment) obj).settingsHelper = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
    }
}
