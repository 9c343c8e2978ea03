/*
 * Holds the upload icon and the state text view as final fields for a subclass; the constructor
 * stores them and registers zero observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class UploadStateBindingBase extends ViewDataBinding {
    public static final int defaultState = 0;
    @NonNull
    public final AppCompatImageView ivUpload;
    @NonNull
    public final AppCompatTextView tvUploadState;
    public UploadStateBindingBase(@Nullable Object bindingComponent, @NonNull View root, @NonNull AppCompatImageView ivUpload, @NonNull AppCompatTextView tvUploadState) {
          super(bindingComponent, root, 0);
          this.ivUpload = ivUpload;
          this.tvUploadState = tvUploadState;
    }
}
