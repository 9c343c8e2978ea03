/*
 * Binds the congratulation layout and routes clicks on its action button to the presenter. The
 * constructor creates a ClickPositionListener with this object as its callback and source id 1,
 * sets dirty bit 2 and requests a rebind, and the first executeBindings then attaches that
 * listener to mActionButton. onItemClick reads mPresenter at click time and calls redirectToApp on
 * it, or does nothing while no presenter is set, so setPresenter needs no view update to take
 * effect.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.otp.AssociationFinishFragment;
import app.otp.BaseAssociationFragment;
import app.view.ClickPositionListener;

import com.galmetia.goshare.R;

public final class CongratulationBindingImpl extends CongratulationBinding implements ClickPositionListener.ItemClickCallback {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor and reused, so every pass that attaches it sets the same
     * listener instance on the button.
     */
    public final ClickPositionListener mCallback;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Values start at 2 because slot 0 is the root CoordinatorLayout and slot 1 the action
        // button, both found from layout tags rather than ids; this gives the size 5 passed below.
        sViewsWithIds.put(R.id.main_layout, 2);
        sViewsWithIds.put(R.id.congratulation_title, 3);
        sViewsWithIds.put(R.id.congratulation_subtitle, 4);
    }

    public CongratulationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // collects the layout's views into their binding slots
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CongratulationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[1], (CoordinatorLayout) bindings[0]);
        ((Button) bindings[1]).setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(com.galmetia.goshare.R.id.dataBinding, this);
        mCallback = new ClickPositionListener(this, 1);
        synchronized (this) {
            // Bit 2 makes the first executeBindings attach the click listener; setPresenter only ever sets bit
            // 1.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a bit set while binding is in
            // progress is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only bit 2 is tested; bit 1 from setPresenter changes nothing on screen. Example: after
        // construction the flags are 2, 2 & 2 is nonzero and the listener is attached; after
        // setPresenter alone they are 1 and 1 & 2 is 0.
        if ((dirtyFlags & 2) != 0) {

            mActionButton.setOnClickListener(mCallback);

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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void onItemClick(int sourceId) {
        // Copies the field into a local once, so the null check and the call both see the same
        // presenter even if setPresenter runs in between.
        BaseAssociationFragment presenter = mPresenter;
        boolean promptOnClickFlag = (presenter != null);
        if (promptOnClickFlag) {

            presenter.redirectToApp(

            );
        }
    }


    @Override
    public final void setPresenter(@Nullable AssociationFinishFragment Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // ORs in bit 1 rather than assigning, so a pending bit 2 from the constructor or
            // invalidateAll is not wiped out.
            mDirtyFlags |= 1;
        }
        // announces the change of bound property 1
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 2 so the next executeBindings attaches the click listener again.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The presenter is set only through setPresenter; every variable id here returns false as
        // unhandled.
        return false;
    }
}
