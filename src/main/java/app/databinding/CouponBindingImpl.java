/*
 * Binds the coupon screen layout to the CouponBinding fields and wires its apply button to the
 * view model. The constructor resolves fifteen view slots, clears their binding tags, creates one
 * click callback and marks bit 0x2 dirty, so the first executeBindings attaches that callback to
 * the apply button. A click comes back through onItemClick, which reads the current viewModel and
 * calls applyCoupon when one is set. setViewModel only swaps the field and marks bit 0x1, so the
 * listener stays attached across view model changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.coupon.CouponFragment;
import app.view.ClickPositionListener;
import com.galmetia.goshare.R;

public final class CouponBindingImpl extends CouponBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Maps layout view ids to their slot indices in the array that mapBindings fills.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    public long mDirtyFlags = -1L;
    public final ClickPositionListener clickCallback;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.close_btn_layout, 3);
        VIEW_ID_MAP.put(R.id.coupon_main_title, 4);
        VIEW_ID_MAP.put(R.id.tv_promotion_history, 5);
        VIEW_ID_MAP.put(R.id.edit_coupon_editText, 6);
        VIEW_ID_MAP.put(R.id.error_icon, 7);
        VIEW_ID_MAP.put(R.id.error_message, 8);
        VIEW_ID_MAP.put(R.id.no_coupon_layout, 9);
        VIEW_ID_MAP.put(R.id.no_history_img, 10);
        VIEW_ID_MAP.put(R.id.no_history_text, 11);
        VIEW_ID_MAP.put(R.id.content_layout, 12);
        VIEW_ID_MAP.put(R.id.swipe_refresh_layout, 13);
        VIEW_ID_MAP.put(R.id.coupon_recyclerview, 14);
    }

    public CouponBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 slots cover indices 0 to 14. Slots 0, 1 and 2 hold the app bar, the content layout
        // and the apply button, none of which are in VIEW_ID_MAP.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 15, null, VIEW_ID_MAP));
    }

    private CouponBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] propertyValues) {
        // Slot indices follow VIEW_ID_MAP: 14 is the recycler view, 6 the edit text, 7 and 8 the
        // error icon and message, 9 the empty-state layout, 13 the swipe layout and 5 the
        // promotion history text.
        super(
                bindingComponent,
                root,
                (Button) propertyValues[2],
                (CoordinatorLayout) propertyValues[0],
                (RecyclerView) propertyValues[14],
                (EditText) propertyValues[6],
                (ImageView) propertyValues[7],
                (TextView) propertyValues[8],
                (ConstraintLayout) propertyValues[1],
                (ConstraintLayout) propertyValues[9],
                (SwipeRefreshLayout) propertyValues[13],
                (AppCompatTextView) propertyValues[5]);

        this.applyButton.setTag(null);
        this.couponAppBar
                .setTag(null);
        this.contentLayout
                .setTag(null);
        root.setTag(R.id.dataBinding, this);
        
        // Built with this binding as its ItemClickCallback and the id 1. It is assigned before the
        // flags are set and requestRebind runs, so executeBindings never attaches a null listener.
        this.clickCallback = new ClickPositionListener(this, 1);

        synchronized (this) {
            // Bit 0x2 makes the first executeBindings() attach the apply listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        // The flags are copied and cleared in one locked step. A flag set by setViewModel or
        // invalidateAll after this point therefore schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so the test passes. If only setViewModel
        // has run, the flags are 0x1, 0x1 & 0x2 is 0, and the listener is not set again.
        if ((dirtyFlags & 0x2) != 0) {
            this.applyButton.setOnClickListener(clickCallback);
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

    @Override
    public final void onItemClick(int position) {
        // The field is read at click time, so a click before setViewModel, or after it is set to
        // null, does nothing.
        CouponFragment viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {
            viewModel.applyCoupon();
        }
    }

    @Override
    public final void setViewModel(CouponFragment viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            // executeBindings() does not test 0x1, so a new view model leaves the listener as it is. onItemClick
            // reads viewModel on each click.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified before the rebind is queued.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2 instead of OR-ing it in, which drops 0x1, so the next pass attaches the
            // apply listener again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as unhandled, so the view model can only be set by calling
        // setViewModel directly.
        return false;
    }
}
