/*
 * Checks that the argument is a RewardFragment and returns a new RewardFragmentMembersInjector
 * over the component. The cast rejects a wrong type and getClass rejects null.
 */
package app.injection;

import app.dialog.RewardFragment;
import dagger.android.AndroidInjector;

public final class RewardFragmentBuilderFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public RewardFragmentBuilderFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object arg) {
        ((RewardFragment) arg).getClass();
        return new RewardFragmentMembersInjector(component);
    }
}
