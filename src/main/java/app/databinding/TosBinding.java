package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class TosBinding extends a5.g_2 {

    @NonNull
    public final CoordinatorLayout mRootLayout;

    /**
     * Takes the root view first and the binding component last, the reverse of the sibling
     * bindings.
     */
    public TosBinding(View view, CoordinatorLayout rootLayout, Object _bindingComponent) {
        super(0, view, _bindingComponent);
        this.mRootLayout = rootLayout;
    }
}
