/*
 * Binds a layout whose root CoordinatorLayout holds a VideoView, a text view and two buttons, with
 * no variables. mapBindings fills six slots, and only the Button at slot 4 and the VideoView at
 * slot 2 are passed to databinding.VideoBinding. After construction, one dirty flag tracks whether
 * a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galmetia.goshare.R;

public final class VideoIntroBinding extends databinding.VideoBinding {

    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.content, 1);
        viewIds.put(R.id.video_smile, 2);
        viewIds.put(R.id.tv_intro, 3);
        viewIds.put(R.id.btn_continue, 4);
        viewIds.put(R.id.btn_close, 5);
    }

    public VideoIntroBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    // bindings holds the views found under root, indexed as registered in viewIds
    private VideoIntroBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows VideoBinding's constructor: the Button from slot 4 first, then
        // the VideoView from slot 2.
        super(
                bindingComponent,
                root,
                ((Button) bindings[4]),
                ((VideoView) bindings[2]));
        ((CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Set under the lock executeBindings and hasPendingBindings share. executeBindings clears it, and nothing here sets it again.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag, because with no variables there is nothing to write into the views.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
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
