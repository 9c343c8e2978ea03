/*
 * Binds a layout whose root is a coordinator layout holding a background image and a container,
 * with no variables and no observed fields. The public constructor maps the tree into three slots.
 * The private constructor passes only the root to the superclass, registers the binding on the
 * root view, and schedules a pass that only clears the dirty flag. hasPendingBindings stays true
 * from construction or invalidateAll until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.DataBindingComponent;

import com.galmetia.goshare.R;

public final class ImageBackgroundBinding extends CoordinatorBinding2 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the tagged root, so the image and container found by id take slots 1
        // and 2.
        sViewsWithIds.put(R.id.imgview_bg, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    public long mDirtyFlags = -1L;

    public ImageBackgroundBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ImageBackgroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CoordinatorLayout) bindings[0]);
        FrameLayout container = (FrameLayout) bindings[2];
        ImageView backgroundImage = (ImageView) bindings[1];
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag the root carried for mapping once the array has been built.
        coordinatorLayout.setTag(null);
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
