/*
 * Gives an EmailViewModel its viewModelFactory from the component's provider. A wrong type fails
 * at the cast, and null fails at the field write.
 */
package app.injection;

import dagger.android.AndroidInjector;
import referral.EmailViewModel;
import network.ViewModelProviderFactory;

public final class EmailViewModelMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public EmailViewModelMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(final Object arg) {
        ((EmailViewModel) arg).viewModelFactory = (ViewModelProviderFactory) component.viewModelFactoryProvider.get();
    }
}
