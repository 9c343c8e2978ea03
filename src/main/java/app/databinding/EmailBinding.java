/*
 * Binds the corporate email entry screen to an EnterCorporateEmailFragment. The constructor maps
 * nine views, passes the root, the input field, the error views and the submit button to
 * EmailBindingBase, and builds one click listener. executeBindings attaches that listener to the
 * submit button on the pass after construction or invalidateAll. Each click calls submitEmail on
 * whatever presenter is set at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.view.ClickPositionListener;
import ui.corporate.EnterCorporateEmailFragment;

public final class EmailBinding extends EmailBindingBase implements ClickPositionListener.ItemClickCallback {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ClickPositionListener clickListener;

    static {
        // Slots 0 to 2 have no entry; mapBindings fills them from binding tags, which gives the
        // root, the inner ConstraintLayout and the submit button.
        sViewsWithIds.put(com.galmetia.goshare.R.id.back_layout, 3);
        sViewsWithIds.put(com.galmetia.goshare.R.id.email_title, 4);
        sViewsWithIds.put(com.galmetia.goshare.R.id.email_subtitle, 5);
        sViewsWithIds.put(com.galmetia.goshare.R.id.enter_email_editText, 6);
        sViewsWithIds.put(com.galmetia.goshare.R.id.error_icon, 7);
        sViewsWithIds.put(com.galmetia.goshare.R.id.error_message, 8);
    }

    public EmailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private EmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (CoordinatorLayout) bindings[0],
                (EditText) bindings[6],
                (ImageView) bindings[7],
                (TextView) bindings[8],
                (Button) bindings[2]);
        this.rootLayout.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.submitButton.setTag(null);

        root.setTag(com.galmetia.goshare.R.id.dataBinding, this);
        // onItemClick ignores the id 1 because this screen has one clickable view.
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
        // Bit 0x2 comes from the constructor or invalidateAll. setEmailPresenter sets only 0x1, so
        // it never reattaches the listener by itself: flags of 1 give 1 & 2 = 0.
        if ((dirtyFlags & 0x2L) != 0) {
            this.submitButton.setOnClickListener(clickListener);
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
        // Copied to a local so the null check and the call use the same reference; with no
        // presenter set, the click is dropped.
        EnterCorporateEmailFragment presenter = this.presenter;
        if (presenter != null) {
            presenter.submitEmail();
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setEmailPresenter(EnterCorporateEmailFragment presenter) {
        // notifyPropertyChanged(1) tells registered observers that the presenter changed; the
        // click path needs no rebind because it reads the field on each click.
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
