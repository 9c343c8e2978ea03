/*
 * Binds a terms-of-service layout that has no variables and no observable fields. The public
 * constructor maps the view tree into twelve slots using sViewsWithIds, and the private
 * constructor passes four agreement buttons and the root layout to FourButtonBaseBinding.
 * mDirtyFlags becomes 1 after construction or invalidateAll and 0 after executeBindings, so
 * hasPendingBindings is true only while a pass is outstanding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galmetia.goshare.R;

public final class TosBindingImpl extends FourButtonBaseBinding {

    /**
     * Eleven ids take slots 1 to 11 and slot 0, with no entry here, holds the root
     * CoordinatorLayout, which gives the size 12 passed to mapBindings below.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tos_title, 1);
        sViewsWithIds.put(R.id.btn_agreement_1, 2);
        sViewsWithIds.put(R.id.tos_comma_1, 3);
        sViewsWithIds.put(R.id.btn_agreement_2, 4);
        sViewsWithIds.put(R.id.tos_comma_2, 5);
        sViewsWithIds.put(R.id.btn_agreement_3, 6);
        sViewsWithIds.put(R.id.tos_and_text, 7);
        sViewsWithIds.put(R.id.flow_tos, 8);
        sViewsWithIds.put(R.id.btn_agreement_4, 9);
        sViewsWithIds.put(R.id.tos_agree_btn, 10);
        sViewsWithIds.put(R.id.fragment_container, 11);
    }

    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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


    public TosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // collects the layout's views into their binding slots
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private TosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 4, 6 and 9 are the four agreement buttons in that order, followed by the root
        // from slot 0, matching FourButtonBaseBinding's parameters; a view of another class throws
        // ClassCastException here.
        super(bindingComponent, root, (Button) bindings[2], (Button) bindings[4], (Button) bindings[6],
                (Button) bindings[9], (CoordinatorLayout) bindings[0]);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding key so DataBindingUtil can find it
        // from the view.
        root.setTag(com.galmetia.goshare.R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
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
        // No variables exist, so every id returns false as unhandled.
        return false;
    }
}
