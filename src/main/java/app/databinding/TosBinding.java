/*
 * Holds the root coordinator layout of a terms-of-service screen, assigned once; this constructor
 * takes the view first and the binding component last.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class TosBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final CoordinatorLayout mRootLayout;

    public TosBinding(View view, CoordinatorLayout rootLayout, Object _bindingComponent) {
        super(_bindingComponent, view, 0);
        this.mRootLayout = rootLayout;
    }
}
