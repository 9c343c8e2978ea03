/*
 * Produces TutorialActivity injectors, all bound to this factory's component.
 */
package app.injection;

import com.galmetia.goshare.ui.onboarding.tutorial.TutorialActivity;
import dagger.android.AndroidInjector;

public final class TutorialActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public TutorialActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((TutorialActivity) obj).getClass();
        // The cast above rejects null and wrong types by throwing; the activity itself is not
        // stored.
        return new TutorialActivityMembersInjector(this.component);
    }
}
