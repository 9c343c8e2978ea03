package app.injection;

import app.mission.MissionFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class SubcomponentFactory implements AndroidInjector.Factory {
      public final AppComponent component;

      public SubcomponentFactory(AppComponent appComponent) {
        this.component = appComponent;
      }

      @Override
      public final AndroidInjector create(Object instance) {
        // A null instance throws NullPointerException and any other type throws
        // ClassCastException. Each call returns a new MissionFragmentMembersInjector.
        Objects.requireNonNull((MissionFragment) instance);
        return new MissionFragmentMembersInjector(component);
      }
}
