/*
 * Binds a layout whose only tracked view is a constraint layout, with no variables and no observed
 * fields. The constructor clears that view's tag, registers the binding on the root, and schedules
 * a pass that only clears the dirty flag, so hasPendingBindings is true until then.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galmetia.goshare.R;

import androidx.databinding.DataBindingComponent;

public final class SingleLayoutBinding extends SingleLayoutBaseBinding {

    public long mDirtyFlags = -1L;

    public SingleLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One slot and no id table, so only the tagged constraint layout is mapped, into slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private SingleLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root comes first here because the base constructor takes its arguments in that
        // order.
        super(root, bindingComponent);
        ConstraintLayout touchLayout = (ConstraintLayout) bindings[0];
        touchLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
