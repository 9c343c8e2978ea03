/*
 * Sets an OtpVerifyFragment's viewModelFactory from the component's provider; the cast makes any
 * other argument throw, and each inject reads the provider again and overwrites the field.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.otp.OtpVerifyFragment;
import network.ViewModelProviderFactory;

public final class OtpVerifyFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public OtpVerifyFragmentInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object instance) {
        OtpVerifyFragment otpVerifyFragment = (OtpVerifyFragment) instance;
        otpVerifyFragment.viewModelFactory = (ViewModelProviderFactory) this.component.viewModelFactoryProvider.get();
    }
}
