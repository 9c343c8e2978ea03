/*
 * Returns a SendNotifyEmailMembersInjector for a SendNotifyEmailFragment, built from this
 * factory's component.
 */
package app.injection;

import app.ui.email.SendNotifyEmailFragment;
import dagger.android.AndroidInjector;

public final class SendNotifyEmailSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public SendNotifyEmailSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    /**
     * The cast and getClass() reject other types and null; the fragment itself is not handed to
     * the injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((SendNotifyEmailFragment) obj).getClass();
        return new SendNotifyEmailMembersInjector(this.component);
    }
}
