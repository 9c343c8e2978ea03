/*
 * Binds the scan preparation layout with no variables, listeners or observed fields. The public
 * constructor maps ten slots from the view tree. The private one passes five of them to the
 * superclass, clears the tags of the root and prompt layout, and registers the binding on the root
 * view. It then schedules a pass whose only effect is clearing the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galmetia.goshare.R;

import androidx.databinding.DataBindingComponent;

public final class PrepareScanBinding extends PrepareScanBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 2 to 9; slot 0 (the root coordinator) and slot 1 (the prompt layout) come
        // from tagged views.
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.scan_img, 3);
        sViewsWithIds.put(R.id.tv_prepare_subtitle, 4);
        sViewsWithIds.put(R.id.tv_prepare_title, 5);
        sViewsWithIds.put(R.id.btn_scan, 6);
        sViewsWithIds.put(R.id.tv_prepare_scan_hint, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
    }

    public long mDirtyFlags = -1L;

    public PrepareScanBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private PrepareScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot choices follow the table: btn_scan is 6, progress is 8, the hint is 7 and the title
        // is 5. So the layout passed as progressLayout is the view with id progress, not
        // progress_bar.
        super(bindingComponent, root, (Button) bindings[6], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[8], (TextView) bindings[7], (TextView) bindings[5]);
        View btnBack = (View) bindings[2];
        ProgressBar progressBar = (ProgressBar) bindings[9];
        ImageView scanImg = (ImageView) bindings[3];
        TextView subtitleView = (TextView) bindings[4];
        promptLayout.setTag(null);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass just marks the binding clean, and hasPendingBindings returns
        // false until invalidateAll.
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
