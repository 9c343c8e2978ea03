/*
 * Wraps a layout whose root FrameLayout holds an image view and a progress bar, with no variables.
 * mapBindings fills three slots (root at 0, imageView at 1, progress at 2), and the two child
 * views go to the base constructor. After that, dirtyFlags only records whether a rebind is
 * pending between the constructor or invalidateAll and the next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.galmetia.goshare.R;

public final class ImageProgressBinding extends ImageProgressBindingBase {

    public static final SparseIntArray viewIds;

    /**
     * Starts with all bits set (-1); the constructor replaces it with 1 before requesting the
     * first rebind.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imageView, 1);
        viewIds.put(R.id.progress, 2);
    }

    public ImageProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    // bindings holds the views found under root, indexed as registered in viewIds
    private ImageProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                ((AppCompatImageView) bindings[1]),
                ((ProgressBar) bindings[2]));
        ((FrameLayout) bindings[0]).setTag(null);
        // Registers this binding on the root under R.id.dataBinding once the root's layout tag has
        // been cleared.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the constructor sets a bit, under the lock executeBindings and hasPendingBindings share. Once executeBindings clears it, it
            // stays clear.
            this.dirtyFlags = 1L;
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
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the lock the writers take, so a value set on another thread is seen here.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns false for every id, because the layout declares no variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
