/*
 * Binds a layout with one bound CoordinatorLayout: mapBindings fills a two-slot view array, and
 * the private constructor stores the view, attaches the binding to the root and flags it dirty.
 * With no variables or expressions, a rebind only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galmetia.goshare.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ContainerBinding extends ContainerBindingBase {
    public static final SparseIntArray viewIds;
    
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // Maps a resource id to an array index: the view with R.id.container lands in slot 1 of
        // the array that mapBindings returns.
        viewIds.put(R.id.container, 1);
    }
    
    public ContainerBinding(final DataBindingComponent initializer, final View initializationArgument) {
        this(initializer, initializationArgument, mapBindings(initializer, initializationArgument, 2, null, ContainerBinding.viewIds));
    }
    
    // array holds the views bound from the layout
    private ContainerBinding(final DataBindingComponent initializer, final View initializationArgument, final Object[] array) {
        super(initializationArgument, (CoordinatorLayout)array[0], initializer);
        // Clears the plain tag; the binding goes under the separate R.id.dataBinding key next, so
        // the two never overlap.
        super.containerLayout.setTag((Object)null);
        initializationArgument.setTag(R.id.dataBinding, (Object)this);
        synchronized (this) {
            // Overwrites the -1 from the field initializer; any nonzero value keeps
            // hasPendingBindings true until executeBindings runs.
            dirtyFlags = 1L;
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
            // Reports pending work until executeBindings resets dirtyFlags to 0.
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
