/*
 * Gives a PassReceiptFragment its viewModelFactory from the component's provider, looked up again
 * on each inject call.
 */
package app.injection;

import app.pass.PassReceiptFragment;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

public final class PassReceiptFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public PassReceiptFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Throws ClassCastException for any argument that is not a PassReceiptFragment.
     */
    @Override
    public final void inject(Object obj) {
        ((PassReceiptFragment) obj).viewModelFactory = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
    }
}
