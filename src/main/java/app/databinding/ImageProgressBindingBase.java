/*
 * Holds final references to an image view and a progress bar on top of ViewDataBinding, passed in
 * by a subclass; with 0 local fields the base observes nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageProgressBindingBase extends ViewDataBinding
{
    public final AppCompatImageView imageView;
    public final ProgressBar progressBar;
    
    public ImageProgressBindingBase(final Object o, final View view, final AppCompatImageView imageView, final ProgressBar progressBar) {
        super(o, view, 0);
        this.imageView = imageView;
        this.progressBar = progressBar;
    }
}
