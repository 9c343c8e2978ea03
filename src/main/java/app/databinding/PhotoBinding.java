/*
 * Binds the trip photo screen to a HistoryDetailPhotoFragment. The constructor maps five views,
 * passes the photo ImageView to PhotoBindingBase, keeps the close button itself, and creates one
 * click listener. executeBindings attaches that listener to the close button. A click pops the
 * back stack of the presenter's activity.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.view.ClickPositionListener;
import trip.history.HistoryDetailPhotoFragment;

/**
 * Binding for the trip photo screen. Its close button calls hasPendingBindings() on the fragment manager of the
 * presenter's activity.
 */
public final class PhotoBinding extends PhotoBindingBase implements ClickPositionListener.ItemClickCallback {

    /**
     * Slots 0 and 1, the root and the close button, have no entry and come from binding tags; the
     * progress views sit in slots 3 and 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ImageButton closeButton;
    public final ClickPositionListener clickListener;

    static {
        sViewsWithIds.put(com.galmetia.goshare.R.id.scooter_photo, 2);
        sViewsWithIds.put(com.galmetia.goshare.R.id.progress_layout, 3);
        sViewsWithIds.put(com.galmetia.goshare.R.id.progress_bar, 4);
    }

    public PhotoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Kept as a field so executeBindings can attach the listener to it on later passes.
        this.closeButton = (ImageButton) bindings[1];
        this.closeButton.setTag(null);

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
        // Runs after the constructor or invalidateAll, which set 2. setPhotoPresenter sets only
        // 0x1, so flags of 1 skip this step and the listener already in place stays.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(clickListener);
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
        Fragment fragment = this.presenter;
        // getActivity returns null when the fragment is not attached, so a missing presenter or a
        // missing activity makes the click do nothing.
        if (fragment != null && fragment.getActivity() != null) {
            fragment.getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setPhotoPresenter(HistoryDetailPhotoFragment presenter) {
        // The listener reads this field on each click, so the new presenter takes effect without
        // the listener being reattached.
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
