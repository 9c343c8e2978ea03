/*
 * Wraps a progress layout's views for PiggyProgressBindingBase: six slots are mapped, four go to
 * the base, and the tags on the two tagged layouts are cleared. The binding has no variables or
 * listeners; setPresenter is empty and executeBindings only clears the dirty flag, so rebinding
 * never changes the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import com.galmetia.goshare.R;

public final class PiggyProgressBinding extends PiggyProgressBindingBase {

    /**
     * Slots 0 and 1 are missing because they come from layout tags: 0 is the root and 1 is
     * piggyLayout.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.close_btn_layout, 2);
        viewIndexMap.put(R.id.piggy_frameLayout, 3);
        viewIndexMap.put(R.id.progress_layout, 4);
        viewIndexMap.put(R.id.progress_bar, 5);
    }
    /**
     * Set to 0x2 by the constructor and invalidateAll; any nonzero value counts as pending.
     */
    public long mDirtyFlags = -1L;

    public PiggyProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIndexMap));
    }

    private PiggyProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5, the progress bar, is mapped but not kept in a field.
        super(bindingComponent, root, (View) bindings[2], (ConstraintLayout) bindings[1], (FrameLayout) bindings[3],
                (ConstraintLayout) bindings[4]);
        this.piggyLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public final void setPresenter() {
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
