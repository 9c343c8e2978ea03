/*
 * Writes the component's view model factory into an ExpenseAttachmentFragment, with a fresh
 * provider lookup on every inject call.
 */
package app.injection;

import app.payment2.ExpenseAttachmentFragment;
import dagger.android.AndroidInjector;
import network.ViewModelProviderFactory;

public final class ExpenseAttachmentFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public ExpenseAttachmentFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * The argument must be an ExpenseAttachmentFragment; any other type throws before the field is
     * set.
     */
    @Override
    public final void inject(Object obj) {
        ((ExpenseAttachmentFragment) obj).viewModelFactory = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
    }
}
