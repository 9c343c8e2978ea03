/*
 * Binds the phone login layout and routes taps on the next button to the handler fragment's
 * submitPhoneNumber. The public constructor maps ten slots. The private one builds a single click
 * listener with this binding as its callback and sets bit 0x2, so the first executeBindings
 * attaches it. setActionHandler only records the handler and raises bit 0x1. Because onItemClick
 * reads the handler at tap time, a handler set after the listener is attached still receives taps.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galmetia.goshare.R;

import androidx.databinding.DataBindingComponent;
import app.ui.onboarding.PhoneLoginFragment;
import app.view.ClickPositionListener;

public final class PhoneLoginBinding extends PhoneLoginBaseBinding implements ClickPositionListener.ItemClickCallback {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 are kept for the tagged coordinator, touch layout and next button; ids fill
        // slots 3 to 9.
        sViewsWithIds.put(R.id.back_layout, 3);
        sViewsWithIds.put(R.id.phone_login_title, 4);
        sViewsWithIds.put(R.id.phone_login_subtitle, 5);
        sViewsWithIds.put(R.id.country_spinner, 6);
        sViewsWithIds.put(R.id.enter_phone_editText, 7);
        sViewsWithIds.put(R.id.error_icon, 8);
        sViewsWithIds.put(R.id.error_message, 9);
    }

    public final ClickPositionListener mCallback;
    public long mDirtyFlags = -1L;

    public PhoneLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private PhoneLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CoordinatorLayout) bindings[0], (Spinner) bindings[6], (EditText) bindings[7], (ImageView) bindings[8], (TextView) bindings[9], (Button) bindings[2]);
        View backLayout = (View) bindings[3];
        TextView phoneLoginSubtitle = (TextView) bindings[5];
        TextView phoneLoginTitle = (TextView) bindings[4];
        coordinatorLayout.setTag(null);
        ConstraintLayout touchLayout = (ConstraintLayout) bindings[1];
        touchLayout.setTag(null);
        nextButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built with this binding as its ItemClickCallback and the id 1. It is created once and
        // reused by every binding pass.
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
        // Only bit 0x2 attaches the listener. After construction or invalidateAll the flags are
        // 0x2, 0x2 & 0x2 is nonzero, and the listener is set. After setActionHandler alone they
        // are 0x1, 0x1 & 0x2 is 0, and the button is left as it is.
        if ((dirtyFlags & 0x2L) != 0) {
            nextButton.setOnClickListener(mCallback);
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
    public void setActionHandler(@Nullable PhoneLoginFragment ActionHandler) {
        this.actionHandler = ActionHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void onItemClick(int viewId) {
        // Copied to a local so the null check and the call use the same reference. viewId is
        // ignored, and a tap with no handler does nothing.
        PhoneLoginFragment actionHandler = this.actionHandler;
        if (actionHandler != null) {
            actionHandler.submitPhoneNumber();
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
