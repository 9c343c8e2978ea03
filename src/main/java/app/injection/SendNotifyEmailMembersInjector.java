/*
 * Writes the shared component's view-model factory into a SendNotifyEmailFragment each time inject
 * is called.
 */
package app.injection;

import app.ui.email.SendNotifyEmailFragment;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

/**
 * Injects only settingsHelper into a SendNotifyEmailFragment. Any other argument type throws
 * ClassCastException.
 */
public final class SendNotifyEmailMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public SendNotifyEmailMembersInjector(AppComponent component) {
        this.component = component;
    }

    /**
     * A null argument passes the cast and then throws NullPointerException when the field is
     * written.
     */
    @Override
    public final void inject(Object obj) {
        ((SendNotifyEmailFragment) obj).settingsHelper = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
    }
}
