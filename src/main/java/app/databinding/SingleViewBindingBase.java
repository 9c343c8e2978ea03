/*
 * Keeps one container view from an inflated layout as a final field for subclasses and registers
 * zero observed local fields with the base binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBindingBase extends ViewDataBinding {
    @NonNull
    public final View containerView;
    public SingleViewBindingBase(@Nullable Object bindingComponent, @NonNull View root, @NonNull View containerView) {
          super(bindingComponent, root, 0);
          this.containerView = containerView;
    }
}
