package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galmetia.goshare.R;

import app.binding.d_2;
import app.binding.g_2;

/**
 * Slots 0 and 1 are read as the root CoordinatorLayout and a ConstraintLayout but are not in
 * viewIds. Slots 2 to 4 are mapped yet never kept in fields.
 */
public final class NetverifyDoneBinding extends NetverifyDoneBindingBase {
    public static final SparseIntArray viewIds;
    
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.netverify_done_title, 2);
        viewIds.put(R.id.netverify_done_subtitle, 3);
        viewIds.put(R.id.btn_payment_setup, 4);
    }
    
    public NetverifyDoneBinding(final d_2 initializer, final View initializationArgument) {
        this(initializer, initializationArgument, g_2.b0(initializationArgument, 5, NetverifyDoneBinding.viewIds));
    }
    
    // array holds the views bound from the layout
    private NetverifyDoneBinding(final d_2 initializer, final View initializationArgument, final Object[] array) {
        // Only the initializer and root view go up; the base stores no views.
        super(initializer, initializationArgument);
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout)array[0];
        coordinatorLayout.setTag((Object)null);
        ((ConstraintLayout)array[1]).setTag((Object)null);
        // Both layout tags are cleared before this binding is stored under R.id.dataBinding.
        initializationArgument.setTag(R.id.dataBinding, (Object)this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        super.e0();
    }
    
    @Override
    public final void X() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean Y() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public final boolean c0(final int n, final int n2, final Object o) {
        return false;
    }
}
