/*
 * Binds the tutorial screen to a TutorialFragment. The constructor maps six views, hands the back
 * button, root, pager, page indicator and skip button to TutorialBindingBase, and creates one
 * click listener. executeBindings attaches that listener to the back button. A click goes through
 * the presenter set at that time to its activity's onBackPressed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.view.ClickPositionListener;

import com.galmetia.goshare.ui.onboarding.tutorial.TutorialFragment;
import com.rd.PageIndicatorView;

public final class TutorialBinding extends TutorialBindingBase implements ClickPositionListener.ItemClickCallback {

    /**
     * Slots 0 and 1, the root layout and the back button, have no entry and come from binding tags
     * in the layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ClickPositionListener clickListener;

    static {
        sViewsWithIds.put(com.galmetia.goshare.R.id.view_pager, 2);
        sViewsWithIds.put(com.galmetia.goshare.R.id.page_indicator_view, 3);
        sViewsWithIds.put(com.galmetia.goshare.R.id.main_layout, 4);
        sViewsWithIds.put(com.galmetia.goshare.R.id.skip_to_map_btn, 5);
    }

    public TutorialBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private TutorialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageButton) bindings[1],
                (CoordinatorLayout) bindings[0],
                (PageIndicatorView) bindings[3],
                (Button) bindings[5],
                (ViewPager) bindings[2]);
        this.backButton.setTag(null);
        this.mainLayout.setTag(null);

        root.setTag(com.galmetia.goshare.R.id.dataBinding, this);
        this.clickListener = new ClickPositionListener(this, 1);
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 0x2 comes from the constructor or invalidateAll. setTutorialPresenter adds only 0x1,
        // so with flags of 1 the test gives 1 & 2 = 0 and the listener is left as is.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void onItemClick(int sourceViewId) {
        // The presenter is read at click time, so a click before setTutorialPresenter does
        // nothing; once a presenter is set, its activity receives the back press.
        Fragment fragment = this.presenter;
        if (fragment != null) {
            fragment.getActivity().onBackPressed();
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setTutorialPresenter(TutorialFragment presenter) {
        // The assignment alone changes click handling. The 0x1 bit and notifyPropertyChanged(1)
        // signal the change, but executeBindings acts only on bit 0x2.
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
