package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding.g_2;

/**
 * Pairs an image with a progress bar; both are fixed at construction.
 */
public abstract class ImageProgressBindingBase extends g_2
{
    public final AppCompatImageView imageView;
    public final ProgressBar progressBar;
    
    public ImageProgressBindingBase(final Object o, final View view, final AppCompatImageView imageView, final ProgressBar progressBar) {
        super(0, view, o);
        this.imageView = imageView;
        this.progressBar = progressBar;
    }
}
