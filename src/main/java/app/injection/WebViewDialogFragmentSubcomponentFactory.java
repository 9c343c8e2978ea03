package app.injection;

import app.dialog2.WebViewDialogFragment;
import dagger.android.AndroidInjector;

public final class WebViewDialogFragmentSubcomponentFactory implements AndroidInjector.Factory {
    /**
     * The component argument is not kept.
     */
    public WebViewDialogFragmentSubcomponentFactory(AppComponent appComponent) {
    }

    @Override 
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((WebViewDialogFragment) instance).getClass();
        // This fragment has no injected members, so its injector does nothing.
        return target -> { };
    }
}
