/*
 * Binds the about screen's layout without any data: mapBindings collects five views from the root,
 * the two CoordinatorLayouts in slots 0 and 1 go to the base class, and the root is tagged with
 * this binding. No variables are set and no fields are observed, so the constructor and
 * invalidateAll only set the dirty flags to 2. requestRebind then schedules the pass in which
 * executeBindings clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class AboutBinding2 extends CoordinatorBinding {

    /**
     * Maps view ids to slots in the bindings array; slots 0 and 1 have no entry, so mapBindings
     * fills them from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.galmetia.goshare.R.id.back_layout, 2);
        sViewsWithIds.put(com.galmetia.goshare.R.id.about_webview_main_title, 3);
        sViewsWithIds.put(com.galmetia.goshare.R.id.about_webview, 4);
    }

    public AboutBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AboutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (CoordinatorLayout) bindings[0],
                (CoordinatorLayout) bindings[1]);
        this.coordinatorLayout.setTag(null);
        ((CoordinatorLayout) this.containerLayout).setTag(null);

        root.setTag(com.galmetia.goshare.R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 2L;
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
