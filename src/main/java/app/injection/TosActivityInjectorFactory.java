/*
 * Hands out TosActivity injectors, each built on this factory's component.
 */
package app.injection;

import com.galmetia.goshare.ui.onboarding.tos.TosActivity;
import dagger.android.AndroidInjector;

public final class TosActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public TosActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((TosActivity) obj).getClass();
        // The cast above throws on null or a wrong type; only the component reaches the new
        // injector.
        return new TosActivityMembersInjector(this.component);
    }
}
