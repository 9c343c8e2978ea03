package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galmetia.goshare.R;
import com.rd.PageIndicatorView;

public final class OnboardingBindingImpl extends OnboardingBindingBase {
    /**
     * Maps each layout id to its slot in the bindings array. Slot 0 is not listed; it is the view
     * passed on as contentLayout.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.card_layout, 1);
        VIEW_ID_MAP.put(R.id.view_pager, 2);
        VIEW_ID_MAP.put(R.id.page_indicator_view, 3);
        VIEW_ID_MAP.put(R.id.back_btn, 4);
    }

    public OnboardingBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Collects the layout's views by their index in the id map
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, OnboardingBindingImpl.VIEW_ID_MAP));
    }

    private OnboardingBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (ImageButton) bindings[4], (ConstraintLayout) bindings[0], (PageIndicatorView) bindings[3], (ViewPager) bindings[2]);
        this.contentLayout.setTag((Object) null);
        root.setTag(R.id.dataBinding, (Object) this);
        // Mark everything dirty, then schedule a rebind
        synchronized (this) {
            // The flag becomes 2 here, not the declared -1. hasPendingBindings reports true for any nonzero value,
            // so the binding counts as dirty until executeBindings clears it.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    /**
     * Clears every dirty bit under the same lock that hasPendingBindings reads with.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Returns false for every field id and object, so no notification here ever touches
     * dirtyFlags.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Empty: this binding has no values to push into its views.
     */
    @Override
    public final void refreshBindings() {
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
