/*
 * Binds the tutorial video layout and forwards taps on the action button to the action listener of
 * the WelcomeFragment stored as viewModel. The public constructor maps five slots. The private one
 * creates one click listener with this binding as its callback and sets bit 0x2, so the first
 * executeBindings attaches it to actionButton. setViewModel stores the fragment and raises only
 * bit 0x1. The fragment and its listener are read at tap time, so either can change after the
 * listener is attached.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.DataBindingComponent;
import app.ui.onboarding.WelcomeFragment;
import app.view.ClickPositionListener;

import com.galmetia.goshare.R;
import com.galmetia.goshare.ui.onboarding.tutorial.CustomVideoView;

public final class TutorialVideoBinding extends ActionButtonBinding implements ClickPositionListener.ItemClickCallback {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the tagged root and slot 1 a tagged button handed to the superclass; ids fill
        // slots 2 to 4.
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.skip_to_map_btn, 3);
        sViewsWithIds.put(R.id.welcome_title, 4);
    }

    public final ClickPositionListener mCallback;
    public long mDirtyFlags = -1L;

    public TutorialVideoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TutorialVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CoordinatorLayout) bindings[0], (Button) bindings[1]);
        Button skipToMapButton = (Button) bindings[3];
        CustomVideoView videoView = (CustomVideoView) bindings[2];
        TextView welcomeTitle = (TextView) bindings[4];
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        actionButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback = new ClickPositionListener(this, 1);
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Construction or invalidateAll leaves 0x2, so the listener is attached. A setViewModel
        // call alone leaves 0x1, 0x1 & 0x2 is 0, and the button keeps its current listener.
        if ((dirtyFlags & 0x2L) != 0) {
            actionButton.setOnClickListener(mCallback);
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
    public void setViewModel(@Nullable WelcomeFragment ViewModel) {
        // viewModel is an inherited field; it is written here without checks, and null is allowed.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void onItemClick(int viewId) {
        // Both the fragment and its actionListener are null-checked, so a tap before either is set
        // does nothing; viewId is ignored.
        WelcomeFragment viewModel = this.viewModel;
        if (viewModel != null) {
            WelcomeFragment.ActionListener listener = viewModel.actionListener;
            if (listener != null) {
                listener.onActionButtonClick();
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
