/*
 * Binds a camera scan layout that has no variables and no observable fields. The public
 * constructor maps the view tree into an array of eight slots using sViewsWithIds, and the private
 * constructor casts those slots and passes them to DocScanBaseBinding. mDirtyFlags is the only
 * state: the constructor and invalidateAll set it to 1 and request a rebind, and executeBindings
 * clears it to 0, so hasPendingBindings reports true only between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galmetia.goshare.R;
import com.galmetia.goshare.garvedor.view.CardScanHoleView;

public final class CameraScanBindingImpl extends DocScanBaseBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 has no entry
     * here and holds the root ConstraintLayout, so the values run 1 to 7 and the size passed below
     * is 8.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview_view, 1);
        sViewsWithIds.put(R.id.view_hole, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.btn_photo_take, 5);
        sViewsWithIds.put(R.id.btn_flash, 6);
        sViewsWithIds.put(R.id.view_screen_flash, 7);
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


    public CameraScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // collects the layout's views into their binding slots
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private CameraScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index matches a value in sViewsWithIds; for example bindings[6] is the
        // btn_flash view passed as a CheckBox. The order must follow the base constructor's
        // parameters, and a view of another class fails here with ClassCastException.
        super(bindingComponent, root, (CheckBox) bindings[6], (ImageButton) bindings[5],
                (ConstraintLayout) bindings[0], (PreviewView) bindings[1], (AppCompatTextView) bindings[4],
                (CardScanHoleView) bindings[2], (View) bindings[7]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding key, which is where
        // DataBindingUtil looks to find the existing binding for a view.
        root.setTag(com.galmetia.goshare.R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules a pending-bindings pass; because the flag is already 1, hasPendingBindings
        // stays true until that pass runs executeBindings.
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
        // The layout declares no variables, so every id is rejected and false tells the caller it
        // was not handled.
        return false;
    }
}
