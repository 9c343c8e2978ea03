/*
 * Binds a photo viewer layout that has no variables and no observable fields. The public
 * constructor maps the view tree into four slots, and the private constructor passes the root
 * CoordinatorLayout in slot 0 and the PhotoView in slot 3 to PhotoBaseBinding. A pending pass is
 * marked by mDirtyFlags being 2 after construction or invalidateAll, and executeBindings clears it
 * to 0, which is all hasPendingBindings checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.galmetia.goshare.R;

public final class PhotoViewBindingImpl extends PhotoBaseBinding {

    /**
     * Ids take slots 2 and 3; slots 0 and 1 have no entry and hold the root CoordinatorLayout and
     * a ConstraintLayout found from layout tags, giving the size 4 passed below.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_btn_layout, 2);
        sViewsWithIds.put(R.id.photo_view, 3);
    }

    @Override
    public final void bindHandlers() {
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


    public PhotoViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // collects the layout's views into their binding slots
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PhotoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to ConstraintLayout only to clear its tag; it has no id entry in
        // sViewsWithIds and is found by its layout tag.
        super(bindingComponent, root, (CoordinatorLayout) bindings[0], (PhotoView) bindings[3]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding key so DataBindingUtil can find it
        // from the view.
        root.setTag(com.galmetia.goshare.R.id.dataBinding, this);
        synchronized (this) {
            // Starts at 2 rather than 1; executeBindings clears any value to 0 either way.
            mDirtyFlags = 2L;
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
            // Uses the same value 2 as the constructor, so hasPendingBindings is true again until
            // the next executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
