/*
 * Declares the scooter return photo screen's retake and upload buttons, progress layout and photo
 * view. It also declares a mutable viewModel slot, which the subclass's click handlers read.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import app.scan.ScooterPhotoFragment;

public abstract class ScooterReturnBinding extends ViewDataBinding {

    public ScooterReturnBinding(Object _bindingComponent, View _root, Button retakeButton, Button uploadButton,
                                   ConstraintLayout progressLayout, ImageView scooterPhoto) {
        super(_bindingComponent, _root, 0);

        this.retakeButton = retakeButton;
        this.uploadButton = uploadButton;
        this.progressLayout = progressLayout;
        this.scooterPhoto = scooterPhoto;
    }

    /**
     * Null until setViewModel is called; each click checks it.
     */
    public ScooterPhotoFragment viewModel;
    public final Button retakeButton;
    public final Button uploadButton;
    public final ConstraintLayout progressLayout;
    public final ImageView scooterPhoto;

    /**
     * Stores the fragment and schedules a rebind.
     */
    public abstract void setViewModel(ScooterPhotoFragment viewModel);


}
