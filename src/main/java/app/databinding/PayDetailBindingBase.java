/*
 * Holds final references to a layout's back container, root, RecyclerView and progress layout;
 * PayDetailBinding passes them in and implements the abstract onRebind.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class PayDetailBindingBase extends ViewDataBinding
{
    public final CoordinatorLayout backLayout;
    public final RecyclerView payDetailRecyclerView;
    public final ConstraintLayout progressLayout;
    public final CoordinatorLayout rootLayout;
    
    public PayDetailBindingBase(final View view, final ConstraintLayout progressLayout, final CoordinatorLayout rootLayout, final CoordinatorLayout backLayout, final RecyclerView payDetailRecyclerView, final Object o) {
        // Reorders the parameters for ViewDataBinding, component first and view second, with 0
        // local fields.
        super(o, view, 0);
        this.rootLayout = rootLayout;
        this.backLayout = backLayout;
        this.payDetailRecyclerView = payDetailRecyclerView;
        this.progressLayout = progressLayout;
    }
    
    /**
     * Subclasses supply it; PayDetailBinding's version does nothing.
     */
    public abstract void onRebind();
}
