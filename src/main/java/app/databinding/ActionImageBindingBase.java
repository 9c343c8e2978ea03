/*
 * Holds a button and an image view from an inflated layout as final fields, so a subclass passes
 * them once to the constructor and callers reach them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

public abstract class ActionImageBindingBase extends ViewDataBinding {
    @NonNull
    public final Button btnAction;
    @NonNull
    public final ImageView ivAction;
    public ActionImageBindingBase(@Nullable Object bindingComponent, @NonNull View root, @NonNull Button btnAction, @NonNull ImageView ivAction) {
          // Zero is passed as the local field count, so no observable data is tracked for this
          // layout.
          super(bindingComponent, root, 0);
          this.btnAction = btnAction;
          this.ivAction = ivAction;
    }
}
