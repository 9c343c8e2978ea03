/*
 * Concrete binding for a document scan layout built on CardScanBinding and rooted in a
 * ConstraintLayout. The constructor maps 9 view slots, passes six of them up by position, tags the
 * root with this binding and marks it dirty. With no variables or observed fields, executeBindings
 * only clears dirtyFlags, under the binding's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galmetia.goshare.R;
import com.galmetia.goshare.garvedor.view.CardScanHoleView;

public final class DocumentScanBindingImpl extends databinding.CardScanBinding {
    /**
     * Eight view ids map to slots 1 to 8; slot 0 holds the root, giving the 9 slots asked of
     * mapBindings.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        DocumentScanBindingImpl.VIEW_ID_MAP.put(R.id.iv_photo, 1);
        DocumentScanBindingImpl.VIEW_ID_MAP.put(R.id.view_crop_target, 2);
        DocumentScanBindingImpl.VIEW_ID_MAP.put(R.id.hole_view, 3);
        DocumentScanBindingImpl.VIEW_ID_MAP.put(R.id.textview_hint, 4);
        DocumentScanBindingImpl.VIEW_ID_MAP.put(R.id.btn_retake, 5);
        DocumentScanBindingImpl.VIEW_ID_MAP.put(R.id.btn_confirm, 6);
        DocumentScanBindingImpl.VIEW_ID_MAP.put(R.id.btn_close, 7);
        DocumentScanBindingImpl.VIEW_ID_MAP.put(R.id.tv_title, 8);
    }

    public DocumentScanBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Collects the layout's views by their index in the id map
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, DocumentScanBindingImpl.VIEW_ID_MAP));
    }

    private DocumentScanBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Casts by position: slot 6 is the confirm button and slot 5 the retake button, slot 3 the
        // hole view, slot 1 the photo, slot 8 the title, and slot 2 the crop target, taken as a
        // plain View.
        super(bindingComponent, root, (Button) bindings[6], (Button) bindings[5], (CardScanHoleView) bindings[3], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[8], (View) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Ties this binding to its root view so that it can be looked up from the view.
        root.setTag(R.id.dataBinding, (Object) this);
        // Mark everything dirty, then schedule a rebind
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report pending work until executeBindings sets it to 0.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views, so resetting the flag completes the rebind.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
