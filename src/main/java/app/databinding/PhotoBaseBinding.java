package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.binding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class PhotoBaseBinding extends ViewDataBinding {

    @NonNull
    public final PhotoView photoView;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    public PhotoBaseBinding(Object _bindingComponent, View _root, CoordinatorLayout coordinatorLayout, PhotoView photoView) {
        super(0, _root, _bindingComponent);
        this.coordinatorLayout = coordinatorLayout;
        this.photoView = photoView;
    }

    public abstract void bindHandlers();
}
