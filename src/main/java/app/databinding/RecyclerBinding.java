/*
 * Binds a layout with a list inside a swipe-refresh layout and a no_pass_receipt layout, without
 * variables or observed fields. The public constructor maps ten slots. The private one hands five
 * views to FragmentPassHistoryBinding, clears tags on two inherited views, registers the binding
 * on the root view, and schedules a pass that only clears the dirty flag. hasPendingBindings stays
 * true until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galmetia.goshare.R;

import androidx.databinding.DataBindingComponent;

public final class RecyclerBinding extends FragmentPassHistoryBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 2 to 9; slots 0 and 1 are the tagged root coordinator and a tagged
        // constraint layout.
        sViewsWithIds.put(R.id.back_btn_layout, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
        sViewsWithIds.put(R.id.no_pass_receipt_layout, 7);
        sViewsWithIds.put(R.id.no_pass_receipt_img, 8);
        sViewsWithIds.put(R.id.no_pass_receipt_text, 9);
    }

    public long mDirtyFlags = -1L;

    public RecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private RecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass sets this argument order: slot 0, slot 1, slot 7
        // (no_pass_receipt_layout), slot 6 (recyclerview), slot 5 (swipe_refresh_layout). Changing
        // these indices would hand the wrong views to the inherited fields.
        super(bindingComponent, root, (CoordinatorLayout) bindings[0], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[7], (RecyclerView) bindings[6], (SwipeRefreshLayout) bindings[5]);
        View backBtnLayout = (View) bindings[2];
        CoordinatorLayout innerContentLayout = (CoordinatorLayout) bindings[4];
        AppCompatImageView noPassReceiptImg = (AppCompatImageView) bindings[8];
        TextView noPassReceiptText = (TextView) bindings[9];
        TextView title = (TextView) bindings[3];
        // coordinatorLayout and backButtonLayout are superclass fields; their tags are cleared
        // once mapping is done.
        coordinatorLayout.setTag(null);
        backButtonLayout.setTag(null);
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
