/*
 * Builds PassReceiptFragment injectors, passing each one this factory's component.
 */
package app.injection;

import app.pass.PassReceiptFragment;
import dagger.android.AndroidInjector;

public final class PassReceiptFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PassReceiptFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((PassReceiptFragment) obj).getClass();
        // The cast above throws on null or on a wrong type; otherwise only the component is passed
        // along.
        return new PassReceiptFragmentMembersInjector(this.component);
    }
}
