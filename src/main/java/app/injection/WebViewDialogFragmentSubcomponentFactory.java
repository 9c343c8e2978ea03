package app.injection;

import app.dialog2.WebViewDialogFragment;
import dagger.android.AndroidInjector;
import display.DimensionUtils;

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
        // Returns a new DimensionUtils as this fragment's injector.
        return new DimensionUtils();
    }
}
