package app.injection;

import app.panel.ReturnDialogFragment;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

public final class ReturnDialogFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public ReturnDialogFragmentMembersInjector(AppComponent component) {
        this.component = component;
    }

    /**
     * Sets only settingsHelper. Other types throw ClassCastException, and null fails on the
     * assignment.
     */
    @Override
    public final void inject(final Object arg) {
        ((ReturnDialogFragment) arg).settingsHelper = (ViewModelProviderFactory) component.viewModelFactoryProvider.get();
    }
}
