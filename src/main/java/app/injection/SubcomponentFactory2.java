package app.injection;

import dagger.android.AndroidInjector;
import piggybank.PiggyFragment;

import java.util.Objects;

public final class SubcomponentFactory2 implements AndroidInjector.Factory {
      public final AppComponent component;

      public SubcomponentFactory2(AppComponent appComponent) {
        this.component = appComponent;
      }

      @Override
      public final AndroidInjector create(Object instance) {
        // A null instance throws NullPointerException and any other type throws
        // ClassCastException. Each call returns a new PiggyFragmentMembersInjector.
        Objects.requireNonNull((PiggyFragment) instance);
        return new PiggyFragmentMembersInjector(component);
      }
}
