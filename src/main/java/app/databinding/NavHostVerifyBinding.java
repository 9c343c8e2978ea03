package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galmetia.goshare.R;

import app.binding.d_2;
import app.binding.g_2;

/**
 * Binding with two view slots: slot 0 is the root, cast to ConstraintLayout, and slot 1 is
 * nav_host_verify.
 */
public final class NavHostVerifyBinding extends ConstraintBindingBase {
    public static final SparseIntArray viewIds;
    
    /**
     * This -1 is stored only after the superclass constructor returns, and the constructor body
     * replaces it with 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.nav_host_verify, 1);
    }
    
    public NavHostVerifyBinding(final d_2 initializer, final View initializationArgument) {
        // 2 is one past the highest slot in viewIds.
        this(initializer, initializationArgument, g_2.b0(initializationArgument, 2, NavHostVerifyBinding.viewIds));
    }
    
    // array holds the views bound from the layout
    private NavHostVerifyBinding(final d_2 initializer, final View initializationArgument, final Object[] array) {
        super(initializer, initializationArgument, (ConstraintLayout)array[0]);
        super.rootLayout.setTag((Object)null);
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
            return dirtyFlags !=0;
        }
    }
    
    @Override
    public final boolean c0(final int n, final int n2, final Object o) {
        return false;
    }
}
