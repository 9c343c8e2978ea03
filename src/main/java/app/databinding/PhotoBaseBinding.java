/*
 * Holds a coordinator root and a zoomable PhotoView from the PhotoView library, both set once at
 * construction. Subclasses must supply bindHandlers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class PhotoBaseBinding extends ViewDataBinding {

    @NonNull
    public final PhotoView photoView;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    public PhotoBaseBinding(Object _bindingComponent, View _root, CoordinatorLayout coordinatorLayout, PhotoView photoView) {
        super(_bindingComponent, _root, 0);
        this.coordinatorLayout = coordinatorLayout;
        this.photoView = photoView;
    }

    public abstract void bindHandlers();
}
