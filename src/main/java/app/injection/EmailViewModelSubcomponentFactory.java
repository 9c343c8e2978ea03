/*
 * Yields the members injector for EmailViewModel: create throws unless given a non-null
 * EmailViewModel, then returns a new EmailViewModelMembersInjector over this factory's component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import referral.EmailViewModel;

public final class EmailViewModelSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public EmailViewModelSubcomponentFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((EmailViewModel) instance).getClass();
        return new EmailViewModelMembersInjector(component);
    }
}
