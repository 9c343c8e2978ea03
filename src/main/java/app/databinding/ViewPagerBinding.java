/*
 * Binds a layout holding a view pager and a page indicator, with no variables and no observed
 * fields. The public constructor maps five slots. The private one hands the root, pager and
 * indicator to the base, clears tags on the root and the slot 1 layout, and registers the binding
 * on the root view. It then schedules a pass that only clears the dirty flag, so
 * hasPendingBindings stays false afterwards until invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.galmetia.goshare.R;
import com.rd.PageIndicatorView;

import androidx.databinding.DataBindingComponent;

public final class ViewPagerBinding extends ViewPagerBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 2 to 4; slots 0 and 1 are the tagged root coordinator and a tagged
        // constraint layout. The view with id card_layout lands in slot 2 and is cast to CardView.
        sViewsWithIds.put(R.id.card_layout, 2);
        sViewsWithIds.put(R.id.new_view_pager, 3);
        sViewsWithIds.put(R.id.page_indicator_view, 4);
    }

    public long mDirtyFlags = -1L;

    public ViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 become the pager and indicator fields, matching new_view_pager and
        // page_indicator_view in the table.
        super(bindingComponent, root, (CoordinatorLayout) bindings[0], (ViewPager) bindings[3], (PageIndicatorView) bindings[4]);
        CardView cardView = (CardView) bindings[2];
        coordinatorLayout.setTag(null);
        ConstraintLayout cardLayout = (ConstraintLayout) bindings[1];
        cardLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only marks the binding clean.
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
