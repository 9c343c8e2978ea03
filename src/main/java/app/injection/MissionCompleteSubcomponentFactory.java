/*
 * Returns a MissionCompleteMembersInjector built from this factory's component for a
 * MissionCompleteDialog.
 */
package app.injection;

import app.mission.MissionCompleteDialog;
import dagger.android.AndroidInjector;

public final class MissionCompleteSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public MissionCompleteSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    /**
     * A non-dialog argument fails the cast and a null one fails getClass(), so no injector is
     * returned in either case.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((MissionCompleteDialog) obj).getClass();
        return new MissionCompleteMembersInjector(this.component);
    }
}
