/*
 * Binds the scooter photo confirmation layout and routes its three buttons to the
 * ScooterPhotoFragment held in viewModel. The constructor resolves seven view slots, keeps the
 * image button from slot 1 and creates three click callbacks with ids 1 to 3. It marks bit 0x2, so
 * the first executeBindings attaches id 1 to the image button, 2 to retake and 3 to upload. Every
 * click arrives in onItemClick, which switches on the id and reads viewModel at that moment.
 * setViewModel changes only the field and bit 0x1, so it never re-attaches listeners.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.dialog2.AlertDialogs;
import app.scan.FileSaveDialogListener;
import app.scan.ScooterPhotoFragment;
import app.view.ClickPositionListener;
import com.galmetia.goshare.R;

public final class ScooterReturnBindingImpl extends ScooterReturnBinding implements ClickPositionListener.ItemClickCallback {

    public static final SparseIntArray VIEW_ID_MAP;

    public long mDirtyFlags = -1L;
    /**
     * The image button from slot 1. It is held here because the superclass has no field for it,
     * and it receives callback id 1.
     */
    public final ImageButton mboundView1;
    /**
     * The three callbacks share this binding as their target and differ only by id;
     * executeBindings attaches them.
     */
    public final ClickPositionListener clickCallback1;
    public final ClickPositionListener clickCallback3;
    public final ClickPositionListener clickCallback2;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.scooter_photo, 4);
        VIEW_ID_MAP.put(R.id.progress_layout, 5);
        VIEW_ID_MAP.put(R.id.progress_bar, 6);
    }

    public ScooterReturnBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots cover indices 0 to 6. Slots 0 to 3, the root and the three buttons, are not
        // in VIEW_ID_MAP.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 7, null, VIEW_ID_MAP));
    }

    private ScooterReturnBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] propertyValues) {
        // Slots 2 and 3 are the retake and upload buttons, slot 5 is the progress layout and slot
        // 4 is the photo.
        super(
                bindingComponent,
                root,
                (Button) propertyValues[2],
                (Button) propertyValues[3],
                (ConstraintLayout) propertyValues[5],
                (ImageView) propertyValues[4]);

        this.retakeButton.setTag(null);
        this.uploadButton.setTag(null);
        ((CoordinatorLayout) propertyValues[0])
                .setTag(null);
        this.mboundView1 = (ImageButton) propertyValues[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Callbacks are built before the flags are set and requestRebind() runs. executeBindings() attaches these fields,
        // so they must exist before executeBindings() first runs.
        this.clickCallback1 = new ClickPositionListener(this, 1);
        this.clickCallback3 = new ClickPositionListener(this, 3);
        this.clickCallback2 = new ClickPositionListener(this, 2);

        synchronized (this) {
            // Bit 0x2 is the one executeBindings() tests to attach the click listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, so all three listeners are set. If
        // only setViewModel has run, the flags are 0x1 and none of the listeners are touched.
        if ((dirtyFlags & 0x2) != 0) {
            this.retakeButton.setOnClickListener(clickCallback2);
            this.uploadButton.setOnClickListener(clickCallback3);
            this.mboundView1.setOnClickListener(clickCallback1);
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

    // The position is the id given to each click callback in the constructor.
    @Override
    public final void onItemClick(int position) {
        switch (position) {
            // Id 1, the image button, asks the fragment to pop itself.
            case 1: {
                ScooterPhotoFragment callbackViewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (callbackViewModel != null);
                if (viewModelJavaLangObjectNull) {
                    callbackViewModel.popFragment();
                }
                return;
            }
            // Id 2, the retake button, pops the activity's back stack rather than calling the
            // fragment.
            case 2: {
                ScooterPhotoFragment callbackViewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (callbackViewModel != null);
                if (viewModelJavaLangObjectNull) {
                    // Without an attached activity there is no fragment manager to pop, so the
                    // click does nothing.
                    if (callbackViewModel.getActivity() != null) {
                        callbackViewModel.getActivity().getSupportFragmentManager().popBackStack();
                    }

                }
                return;
            }
            // Id 3, the upload button, shows a confirmation dialog with upload and retake choices.
            // Its result goes to a listener built around the fragment.
            case 3: {

                ScooterPhotoFragment callbackViewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (callbackViewModel != null);
                if (viewModelJavaLangObjectNull) {
                    // The fragment's permissionDialog must already be set at this point, because
                    // its context supplies the four strings below.
                    AlertDialogs alertDialogs = callbackViewModel.permissionDialog;
                    FileSaveDialogListener listener = new FileSaveDialogListener(callbackViewModel);
                    Context context = alertDialogs.context;
                    // The returned dialog replaces whatever the fragment held in progressDialog.
                    callbackViewModel.progressDialog = alertDialogs.showDialog(
                            context.getString(R.string.return_scooter_title_confirm_upload),
                            context.getString(R.string.return_scooter_message_confirm_upload),
                            context.getString(R.string.return_scooter_title_upload),
                            context.getString(R.string.return_scooter_title_retake),
                            listener
                    );
                }
                return;
            }
        }
    }

    @Override
    public final void setViewModel(ScooterPhotoFragment viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            // executeBindings() does not test bit 0x1, so setting a view model never re-attaches listeners. The
            // handlers read viewModel at click time instead.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told of the change before the rebind is queued.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with 0x2, so a full invalidate re-attaches all three listeners
            // on the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the view model is set only through setViewModel.
        return false;
    }
}
