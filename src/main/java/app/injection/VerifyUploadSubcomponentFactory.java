/*
 * Produces a VerifyUploadMembersInjector for a VerifyUploadFragment, bound to this factory's
 * component.
 */
package app.injection;

import com.galmetia.goshare.garvedor.view.VerifyUploadFragment;
import dagger.android.AndroidInjector;

public final class VerifyUploadSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public VerifyUploadSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    /**
     * Other types fail the cast and null fails getClass(), both before any injector is created.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((VerifyUploadFragment) obj).getClass();
        return new VerifyUploadMembersInjector(this.component);
    }
}
