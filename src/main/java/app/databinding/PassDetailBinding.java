/*
 * Binds the pass detail layout without data. mapBindings gathers eleven views, and the five value
 * texts for due time, duration, mileage limit, overtime fee and mileage fee go to
 * PassDetailBindingBase. There are no variables or observed fields, so a single dirty bit marks a
 * pending pass, which executeBindings clears without binding anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class PassDetailBinding extends PassDetailBindingBase {

    /**
     * Title labels take odd slots and values take even ones; slot 0, the root ConstraintLayout,
     * comes from the layout's binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.galmetia.goshare.R.id.tv_due_title, 1);
        sViewsWithIds.put(com.galmetia.goshare.R.id.tv_due_time, 2);
        sViewsWithIds.put(com.galmetia.goshare.R.id.tv_duration_title, 3);
        sViewsWithIds.put(com.galmetia.goshare.R.id.tv_duration, 4);
        sViewsWithIds.put(com.galmetia.goshare.R.id.tv_mileage_limit_title, 5);
        sViewsWithIds.put(com.galmetia.goshare.R.id.tv_mileage_limit, 6);
        sViewsWithIds.put(com.galmetia.goshare.R.id.tv_overtime_fee_title, 7);
        sViewsWithIds.put(com.galmetia.goshare.R.id.tv_overtime_fee, 8);
        sViewsWithIds.put(com.galmetia.goshare.R.id.tv_mileage_fee_title, 9);
        sViewsWithIds.put(com.galmetia.goshare.R.id.tv_mileage_fee, 10);
    }

    public PassDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private PassDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slots 2, 4, 10, 6 and 8
        // become due time, duration, mileage fee, mileage limit and overtime fee.
        super(bindingComponent, root,
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[8]);
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(com.galmetia.goshare.R.id.dataBinding, this);
        // Setting the one bit makes hasPendingBindings true until the pass that requestRebind
        // schedules clears it.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
