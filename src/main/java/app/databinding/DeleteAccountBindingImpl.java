/*
 * Binds the delete-account layout to DeleteAccountBinding, with no variables or expressions.
 * mapBindings resolves five slots, and the constructor passes slots 2, 3 and 1 on as the back
 * area, delete button and content layout. It then clears the binding tags on the content layout
 * and the root linear layout and marks bit 0x2 dirty to schedule a rebind. executeBindings only
 * resets the flags, and invalidateAll puts back 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galmetia.goshare.R;

public final class DeleteAccountBindingImpl extends DeleteAccountBinding {

    public static final SparseIntArray VIEW_ID_MAP;

    public long mDirtyFlags = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.back_layout, 2);
        VIEW_ID_MAP.put(R.id.delete_account_btn, 3);
        VIEW_ID_MAP.put(R.id.delete_account_btn_description, 4);
    }

    public DeleteAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots cover indices 0 to 4. Slots 0 and 1, the root and content layouts, are not in
        // VIEW_ID_MAP.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
    }

    private DeleteAccountBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] propertyValues) {
        // Slot 4, the button description, is resolved but not passed on.
        super(
                bindingComponent,
                root,
                (View) propertyValues[2],
                (TextView) propertyValues[3],
                (ConstraintLayout) propertyValues[1]);

        contentLayout.setTag(null);
        ((LinearLayout) propertyValues[0])
                .setTag(null);
        root.setTag(R.id.dataBinding, this);

        // hasPendingBindings() stays true from here until executeBindings() runs.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing bound, clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindingsInternal() {

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which restores exactly the constructor's pending state.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
