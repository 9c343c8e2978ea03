/*
 * Binds a profile screen: it maps ten view slots into the MainScreenBinding2 constructor, wires
 * two click listeners on the first rebind and sends both taps to the ProfileFragment in
 * mViewModel. The constructor clears tags on the tagged views, marks bit 0x2 and requests a
 * rebind, after which executeBindings attaches the listeners. Tapping the avatar or the floating
 * button calls showOverlay on the fragment, or does nothing while no fragment is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import app.onboarding.editname.ProfileFragment;
import app.view.ClickPositionListener;
import com.galmetia.goshare.R;
import com.galmetia.goshare.ui.base.custom.RoundedImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ProfileBinding extends MainScreenBinding2 implements ClickPositionListener.ItemClickCallback {

    /**
     * Slots 0 to 3 are absent because they are found through view tags; the constructor clears
     * those tags after mapping.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.close_btn_layout, 4);
        viewIndexMap.put(R.id.profile_main_title, 5);
        viewIndexMap.put(R.id.profile_header, 6);
        viewIndexMap.put(R.id.profile_recyclerview, 7);
        viewIndexMap.put(R.id.progress_layout, 8);
        viewIndexMap.put(R.id.progress_bar, 9);
    }
    /**
     * -1 until the constructor stores 0x2; setViewModel adds 0x1 and executeBindings clears all
     * bits.
     */
    public long mDirtyFlags = -1L;
    /**
     * Listener ids 1 and 2 are the cases in onItemClick; 1 goes on mAvatar and 2 on mFab.
     */
    public final ClickPositionListener mCallback1;
    public final ClickPositionListener mCallback2;

    public ProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIndexMap));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 5 and 9 are mapped but not passed to the base, so no field keeps them.
        super(bindingComponent, root, (CoordinatorLayout) bindings[0], (CoordinatorLayout) bindings[1],
                (AppBarLayout) bindings[6], (RecyclerView) bindings[7], (ConstraintLayout) bindings[8],
                (RoundedImageView) bindings[2], (FloatingActionButton) bindings[3]);
        this.mRootLayout.setTag(null);
        this.mBottomLayout.setTag(null);
        this.mAvatar.setTag(null);
        this.mFab.setTag(null);
        // Registers this binding on the root so it can be found from that view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickPositionListener(this, 1);
        mCallback2 = new ClickPositionListener(this, 2);
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 sets the listeners; each click reads mViewModel when it happens, so a later
        // setViewModel needs no rewiring.
        if ((dirtyFlags & 2) != 0) {
            this.mAvatar.setOnClickListener(mCallback1);
            this.mFab.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(@Nullable ProfileFragment viewModel) {
        // The assignment happens outside the lock; only the flag update is synchronized.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void onItemClick(final int id) {
        // Both ids lead to the same showOverlay call, so avatar and fab taps behave alike.
        switch (id) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.showOverlay()
                ProfileFragment viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showOverlay();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.showOverlay()
                ProfileFragment viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showOverlay();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        // Resets to 0x2 and drops 0x1, which makes the next pass set both listeners again.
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
