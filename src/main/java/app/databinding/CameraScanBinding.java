/*
 * Holds final references to ten views of a camera scan screen, each assigned once by the
 * constructor, and adds getters that return some of the same views under another set of names. The
 * class is abstract, so a subclass supplies executeBindings and the other binding methods, and the
 * base is told to track zero observable fields. Each getter reads one stored field with no lookup,
 * and several cross names; for example getVFaceConfirm returns the hole view and getBtnPhotoTake
 * returns the close button.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;

import com.galmetia.goshare.ui.base.custom.RoundedImageView;

public abstract class CameraScanBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Assigned exactly once, in the static block below, and final, so no other code can change it
     * after class loading.
     */
    public static final int VERSION;
    @NonNull
    public final AppCompatImageButton mBtnClose;
    @NonNull
    public final Button mBtnPrimary;
    @NonNull
    public final Button mBtnSecondary;
    @NonNull
    public final RoundedImageView mImage;
    @NonNull
    public final LinearLayoutCompat mLeftLayout;
    @NonNull
    public final LinearLayoutCompat mRightLayout;
    @NonNull
    public final PreviewView mPreview;
    @NonNull
    public final AppCompatTextView mTitle;
    @NonNull
    public final View mHole;
    @NonNull
    public final View mScreenFlash;

    static {
        VERSION = 0;
    }

    public CameraScanBinding(Object _bindingComponent, View _root, AppCompatImageButton btnClose, Button btnPrimary, Button btnSecondary, RoundedImageView image, LinearLayoutCompat leftLayout, LinearLayoutCompat rightLayout, PreviewView preview, AppCompatTextView title, View hole, View screenFlash) {
        // The zero is the local field count for the data binding base, so no observable field ever
        // triggers a rebind of this binding by itself.
        super(_bindingComponent, _root, 0);
        this.mBtnClose = btnClose;
        this.mBtnPrimary = btnPrimary;
        this.mBtnSecondary = btnSecondary;
        this.mImage = image;
        this.mLeftLayout = leftLayout;
        this.mRightLayout = rightLayout;
        this.mPreview = preview;
        this.mTitle = title;
        this.mHole = hole;
        this.mScreenFlash = screenFlash;
    }

    // The face screen's names for the same views (fragment_verify_scan_face).
    public PreviewView getPreviewView() { return mPreview; }
    /**
     * Returns the screen-flash view, so the detect zone and the flash overlay are one object, and
     * changing mScreenFlash changes both.
     */
    public View getVFaceDetectZone() { return mScreenFlash; }
    public View getVFaceConfirm() { return mHole; }
    public AppCompatTextView getTvIndicator() { return mTitle; }
    public LinearLayoutCompat getLayTakeManually() { return mRightLayout; }
    /**
     * Returns the close button, so a caller that uses getBtnPhotoTake and mBtnClose is acting on
     * the same view.
     */
    public AppCompatImageButton getBtnPhotoTake() { return mBtnClose; }
    public RoundedImageView getImgFaceReview() { return mImage; }
    public LinearLayoutCompat getLayConfirmManually() { return mLeftLayout; }
}
