/*
 * Binds a user pass screen layout that has no variables and no observable fields. The public
 * constructor maps the view tree into seventeen slots using sViewsWithIds, and the private
 * constructor casts twelve of them, including buttons, custom pass views, a progress layout and a
 * swipe refresh layout, and passes them to PassBaseBinding. After construction or invalidateAll
 * the flags are 1 and a pass is requested, and executeBindings only clears them, so the views keep
 * whatever the base class and other callers set on them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galmetia.goshare.R;
import com.galmetia.goshare.ui.base.custom.OnlyVerticalSwipeRefreshLayout;
import com.galmetia.goshare.ui.user.pass.PassBenefitView;
import com.galmetia.goshare.ui.user.pass.PassPlanView;
import com.galmetia.goshare.ui.user.pass.PassStateCard;
import com.galmetia.goshare.ui.user.pass.PassStateDetailView;

public final class UserPassBindingImpl extends PassBaseBinding {

    /**
     * Ids take slots 2 to 16; slot 0 holds the root CoordinatorLayout and slot 1 a
     * ConstraintLayout, both found from layout tags, so the size passed to mapBindings below is
     * 17.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_btn_layout, 2);
        sViewsWithIds.put(R.id.tv_day_pass_title, 3);
        sViewsWithIds.put(R.id.btn_day_pass_history, 4);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 5);
        sViewsWithIds.put(R.id.scroll_layout, 6);
        sViewsWithIds.put(R.id.tv_day_pass_subtitle, 7);
        sViewsWithIds.put(R.id.pass_plan_view, 8);
        sViewsWithIds.put(R.id.layout_pass_benefit, 9);
        sViewsWithIds.put(R.id.layout_user_pass_state, 10);
        sViewsWithIds.put(R.id.layout_user_pass_detail, 11);
        sViewsWithIds.put(R.id.btn_learn_more, 12);
        sViewsWithIds.put(R.id.tv_terms_of_use, 13);
        sViewsWithIds.put(R.id.btn_terms_conditions, 14);
        sViewsWithIds.put(R.id.progress_layout, 15);
        sViewsWithIds.put(R.id.progress_bar, 16);
    }

    /**
     * -1 sets every bit; the constructor replaces it with 1, so hasPendingBindings reports true until executeBindings clears it.
     */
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


    public UserPassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // collects the layout's views into their binding slots
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private UserPassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow PassBaseBinding's parameter order, not slot order: the buttons in slots
        // 4, 12 and 14 come first, then the root, the pass views in slots 9, 11, 10 and 8, the
        // progress layout in 15, the swipe refresh layout in 5 and the texts in 7 and 13.
        super(bindingComponent, root, (AppCompatButton) bindings[4], (AppCompatButton) bindings[12],
                (AppCompatButton) bindings[14], (CoordinatorLayout) bindings[0], (PassBenefitView) bindings[9],
                (PassStateDetailView) bindings[11], (PassStateCard) bindings[10], (PassPlanView) bindings[8],
                (ConstraintLayout) bindings[15], (OnlyVerticalSwipeRefreshLayout) bindings[5],
                (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[13]);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        // Stores this binding on the root under the dataBinding key so DataBindingUtil can find it
        // from the view.
        root.setTag(com.galmetia.goshare.R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Requests a pass so executeBindings runs and clears the flag set just above.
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
            // Sets the same value 1 as the constructor, so hasPendingBindings reports true again
            // until the next executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false as unhandled.
        return false;
    }
}
