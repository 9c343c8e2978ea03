package app.injection;

import app.otp.OtpVerifyFragment;
import dagger.android.AndroidInjector;

public final class OtpVerifyFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public OtpVerifyFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Rejects null or non-OtpVerifyFragment input, then returns an OtpVerifyFragmentInjector built
     * from the component.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((OtpVerifyFragment) obj).getClass();
        return new OtpVerifyFragmentInjector(this.component);
    }
}
