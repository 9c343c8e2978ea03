/*
 * Binds the camera capture screen to a TakePhotoFragment presenter. The constructor pulls twelve
 * views out of the layout with mapBindings, hands the preview, overlay, text and button views to
 * the base class, and creates two click listeners. The first executeBindings pass attaches them to
 * the close and flash buttons. Clicks come back through onItemClick, which reads the presenter at
 * click time and either pops the fragment or takes and saves a photo.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.scan.TakePhotoFragment;
import app.view.ClickPositionListener;

import com.galmetia.goshare.ui.base.camerax.GraphicOverlay;

public final class CameraBinding extends CameraPreviewBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Slots 0 to 2 have no entry here, so mapBindings fills them from binding tags in the layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, so every bit reads as dirty until the constructor narrows it to 2; bit 0x2
     * asks for the listener pass and bit 0x1 marks a presenter change.
     */
    public long mDirtyFlags = -1L;
    public final ClickPositionListener firstClickListener;
    public final ClickPositionListener secondClickListener;

    static {
        sViewsWithIds.put(com.galmetia.goshare.R.id.nothing_view, 3);
        sViewsWithIds.put(com.galmetia.goshare.R.id.preview_view, 4);
        sViewsWithIds.put(com.galmetia.goshare.R.id.graphic_overlay, 5);
        sViewsWithIds.put(com.galmetia.goshare.R.id.take_hint_text, 6);
        sViewsWithIds.put(com.galmetia.goshare.R.id.countdown_text, 7);
        sViewsWithIds.put(com.galmetia.goshare.R.id.fake_hole_img, 8);
        sViewsWithIds.put(com.galmetia.goshare.R.id.hole_border, 9);
        sViewsWithIds.put(com.galmetia.goshare.R.id.fake_hole_img_to_bottom, 10);
        sViewsWithIds.put(com.galmetia.goshare.R.id.flash_btn, 11);
    }

    public CameraBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private CameraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageButton) bindings[1],
                (TextView) bindings[7],
                (ImageView) bindings[10],
                (CheckBox) bindings[11],
                (GraphicOverlay) bindings[5],
                (View) bindings[9],
                (View) bindings[3],
                (PreviewView) bindings[4],
                (TextView) bindings[6],
                (ImageButton) bindings[2]);
        this.closeButton.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.flashButton.setTag(null);

        root.setTag(com.galmetia.goshare.R.id.dataBinding, this);
        // Numbered 1 and 2 to match the cases in onItemClick, so one callback serves both buttons.
        this.firstClickListener = new ClickPositionListener(this, 1);
        this.secondClickListener = new ClickPositionListener(this, 2);
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a flag set during the pass stays set for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 0x2 reattaches the listeners. After the constructor the flags are 2, so this
        // runs; a later setPresenter leaves the flags at 1, and 1 & 2 is 0, so the listeners stay
        // as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(firstClickListener);
            this.flashButton.setOnClickListener(secondClickListener);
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
        switch (sourceViewId) {
            case 1: {
                // The presenter is read at click time, so one set after the listeners were
                // attached is still used, and a click before any presenter is set does nothing.
                TakePhotoFragment presenter = this.scannerPresenter;
                if (presenter != null) {
                    presenter.popFragment();
                }
                break;
            }
            case 2: {
                TakePhotoFragment presenter = this.scannerPresenter;
                if (presenter != null) {
                    presenter.takeAndSavePhoto();
                }
                break;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setPresenter(TakePhotoFragment presenter) {
        this.scannerPresenter = presenter;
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
