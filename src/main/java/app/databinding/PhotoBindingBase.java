/*
 * Holds the photo ImageView and a presenter field for the trip photo screen; PhotoBinding supplies
 * the view and sets the presenter through setPhotoPresenter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import trip.history.HistoryDetailPhotoFragment;

public abstract class PhotoBindingBase extends ViewDataBinding {

    public HistoryDetailPhotoFragment presenter;
    public final ImageView photoView;

    public PhotoBindingBase(Object bindingComponent, View root, ImageView scooterPhoto) {
        super(bindingComponent, root, 0);
        this.photoView = scooterPhoto;
    }

    public abstract void setPhotoPresenter(HistoryDetailPhotoFragment presenter);

}
