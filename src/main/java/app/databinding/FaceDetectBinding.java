/*
 * Maps the views of a face-detection camera layout into the CameraScanBinding constructor and
 * carries no data variables, listeners or bound expressions. The constructor gathers 16 slots,
 * hands ten of them to the superclass, clears the root container's tag and requests one rebind.
 * executeBindings only clears the dirty flag, so binding has no visible effect on the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.DataBindingComponent;
import com.galmetia.goshare.R;
import com.galmetia.goshare.ui.base.custom.RoundedImageView;

public final class FaceDetectBinding extends CameraScanBinding {

    /**
     * Fifteen ids fill slots 1 to 15; slot 0 is the root CoordinatorLayout, found by its layout
     * tag.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.container, 1);
        viewIndexMap.put(R.id.preview_view, 2);
        viewIndexMap.put(R.id.v_face_detect_zone, 3);
        viewIndexMap.put(R.id.v_face_confirm, 4);
        viewIndexMap.put(R.id.img_face_review, 5);
        viewIndexMap.put(R.id.tv_indicator, 6);
        viewIndexMap.put(R.id.lay_take_manually, 7);
        viewIndexMap.put(R.id.tv_ask_manually, 8);
        viewIndexMap.put(R.id.tv_take_manually, 9);
        viewIndexMap.put(R.id.btn_photo_take, 10);
        viewIndexMap.put(R.id.lay_confirm_manually, 11);
        viewIndexMap.put(R.id.btn_retake, 12);
        viewIndexMap.put(R.id.btn_upload, 13);
        viewIndexMap.put(R.id.btn_close, 14);
        viewIndexMap.put(R.id.tv_latency, 15);
    }
    /**
     * Holds the single bit 0x1 after construction or invalidateAll; hasPendingBindings reports
     * true until executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public FaceDetectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, viewIndexMap));
    }

    private FaceDetectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 8, 9, 14 and 15 are found by mapBindings but not passed on, so no field stores
        // them.
        super(bindingComponent, root, (AppCompatImageButton) bindings[10], (Button) bindings[12], (Button) bindings[13],
                (RoundedImageView) bindings[5], (LinearLayoutCompat) bindings[11], (LinearLayoutCompat) bindings[7],
                (PreviewView) bindings[2], (AppCompatTextView) bindings[6], (View) bindings[4], (View) bindings[3]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Lets the binding be looked up from the root view later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing to apply, so the pass only resets the flag under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
