/*
 * Binds a five-slot layout: mapBindings locates the views, and the private constructor hands the
 * component and view to its base, clears the plain tags of the CoordinatorLayout and
 * ConstraintLayout in slots 0 and 1, and registers itself on the view. Without variables or
 * expressions, executeBindings only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galmetia.goshare.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class NetverifyDoneBinding extends databinding.NetverifyDoneBinding {
    public static final SparseIntArray viewIds;
    
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // Ids fill slots 2 to 4; slots 0 and 1 have no entry here and are read by position in the
        // constructor.
        viewIds.put(R.id.netverify_done_title, 2);
        viewIds.put(R.id.netverify_done_subtitle, 3);
        viewIds.put(R.id.btn_payment_setup, 4);
    }
    
    public NetverifyDoneBinding(final DataBindingComponent initializer, final View initializationArgument) {
        this(initializer, initializationArgument, mapBindings(initializer, initializationArgument, 5, null, NetverifyDoneBinding.viewIds));
    }
    
    // array holds the views bound from the layout
    private NetverifyDoneBinding(final DataBindingComponent initializer, final View initializationArgument, final Object[] array) {
        // The base receives only the component and the inflated view; unlike the other bindings
        // here, it takes no view arguments.
        super(initializer, initializationArgument);
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout)array[0];
        coordinatorLayout.setTag((Object)null);
        ((ConstraintLayout)array[1]).setTag((Object)null);
        initializationArgument.setTag(R.id.dataBinding, (Object)this);
        synchronized (this) {
            // Set before requestRebind, so hasPendingBindings already reads true when the rebind
            // is requested.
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
