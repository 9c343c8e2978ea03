/*
 * Binds the email verification layout to EmailVerifyBinding, with no variables or expressions. The
 * public constructor has mapBindings fill ten slots, and the private one passes six of them to the
 * superclass. It then clears the binding tags on the root coordinator layout and on the inner
 * constraint layout at slot 1, links the root view to this binding, and sets bit 0x1 to schedule a
 * rebind. executeBindings has nothing to apply and only resets the flags, after which
 * hasPendingBindings reports false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galmetia.goshare.R;

public final class EmailVerifyBindingImpl2 extends EmailVerifyBinding {

    public static final SparseIntArray VIEW_ID_MAP;

    public long mDirtyFlags = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.close_btn_layout, 2);
        VIEW_ID_MAP.put(R.id.tv_title, 3);
        VIEW_ID_MAP.put(R.id.tv_event_title, 4);
        VIEW_ID_MAP.put(R.id.notify_email_text, 5);
        VIEW_ID_MAP.put(R.id.edit_email, 6);
        VIEW_ID_MAP.put(R.id.error_icon, 7);
        VIEW_ID_MAP.put(R.id.error_message, 8);
        VIEW_ID_MAP.put(R.id.send_code_btn, 9);
    }

    public EmailVerifyBindingImpl2(DataBindingComponent _bindingComponent, View _root) {
        // Ten slots cover indices 0 to 9. Slots 0 and 1 are not in VIEW_ID_MAP.
        this(
                _bindingComponent,
                _root,
                mapBindings(_bindingComponent, _root, 10, null, VIEW_ID_MAP));
    }

    private EmailVerifyBindingImpl2(
            DataBindingComponent _bindingComponent, View _root, Object[] _propertyValues) {
        // Slot indices follow VIEW_ID_MAP: 6 is the email input, 7 and 8 the error icon and
        // message, 9 the send button and 4 the event title.
        super(
                _bindingComponent,
                _root,
                (CoordinatorLayout) _propertyValues[0],
                (EditText) _propertyValues[6],
                (AppCompatImageView) _propertyValues[7],
                (TextView) _propertyValues[8],
                (Button) _propertyValues[9],
                (TextView) _propertyValues[4]);

        this.rootLayout.setTag(null);
        ((ConstraintLayout) _propertyValues[1])
                .setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so the binding can be looked up
        // from the view.
        _root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // This binding starts with bit 0x1, not 0x2. Only a non-zero value matters, since hasPendingBindings()
            // tests for any set bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
    public void invalidateAll() {
        synchronized(this) {
            // Uses 0x1 like the constructor, so invalidating brings back the initial pending
            // state.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
