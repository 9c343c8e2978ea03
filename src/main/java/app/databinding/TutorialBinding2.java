/*
 * Binds a tutorial layout whose root CoordinatorLayout is handed to TosBinding together with the
 * root view and component, in that argument order. Two slots are mapped, but only the root is
 * passed on; the binding has no variables, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.DataBindingComponent;
import com.galmetia.goshare.R;

public final class TutorialBinding2 extends TosBinding {

    /**
     * Slot 1 is the tutorial container; it is found but not passed to the superclass.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.tutorial_container, 1);
    }
    public long mDirtyFlags = -1L;

    public TutorialBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIndexMap));
    }

    private TutorialBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (CoordinatorLayout) bindings[0], bindingComponent);
        // Clears mRootLayout's tag once mapping no longer needs it.
        this.mRootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resetting to 0x1 makes hasPendingBindings true until the next executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
