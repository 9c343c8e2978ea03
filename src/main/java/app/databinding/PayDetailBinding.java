/*
 * Binds a layout with a list and a progress overlay: mapBindings fills seven slots, four go to the
 * base, two plain tags are cleared and the binding registers on the view. It shares
 * HistoryBinding's shape, with 2 as the marked dirty value, an empty onRebind and no variables or
 * expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetia.goshare.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PayDetailBinding extends PayDetailBindingBase {
    public static final SparseIntArray viewIds;
    
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // Slots 2 to 6 come from these ids; slots 0 and 1 have none and are cast to
        // CoordinatorLayout below.
        viewIds.put(R.id.back_btn_layout, 2);
        viewIds.put(R.id.pay_main_title, 3);
        viewIds.put(R.id.pay_detail_recyclerview, 4);
        viewIds.put(R.id.progress_layout, 5);
        viewIds.put(R.id.progress_bar, 6);
    }
    
    public PayDetailBinding(final DataBindingComponent initializer, final View initializationArgument) {
        this(initializer, initializationArgument, mapBindings(initializer, initializationArgument, 7, null, PayDetailBinding.viewIds));
    }
    
    // array holds the views bound from the layout
    private PayDetailBinding(final DataBindingComponent initializer, final View initializationArgument, final Object[] array) {
        // The view is passed first and the component last, as PayDetailBindingBase orders them;
        // slot 5 becomes progressLayout, slot 0 rootLayout, slot 1 backLayout and slot 4 the
        // RecyclerView.
        super(initializationArgument, (ConstraintLayout)array[5], (CoordinatorLayout)array[0], (CoordinatorLayout)array[1], (RecyclerView)array[4], initializer);
        final CoordinatorLayout rootLayout = super.rootLayout;
        rootLayout.setTag((Object)null);
        super.backLayout.setTag((Object)null);
        // Stores the binding under its own key, kept apart from the plain tags just cleared.
        initializationArgument.setTag(R.id.dataBinding, (Object)this);
        synchronized (this) {
            // 2 rather than 1 here; only zero versus nonzero matters to hasPendingBindings.
            dirtyFlags = 2L;
        }
        super.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final void onRebind() {
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Matches the constructor's value of 2, keeping hasPendingBindings true until
            // executeBindings resets it.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
