/*
 * Returns an EmailMembersInjector bound to this factory's component for an EmailActivity.
 */
package app.injection;

import com.galmetia.goshare.ui.onboarding.email.EmailActivity;
import dagger.android.AndroidInjector;

public final class EmailSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public EmailSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    /**
     * The cast and getClass() call reject other types and null before the injector exists.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((EmailActivity) obj).getClass();
        return new EmailMembersInjector(this.component);
    }
}
