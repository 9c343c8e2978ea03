/*
 * A data-binding class that keeps the layout's root ConstraintLayout as a field for the code using
 * it.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityDocVerifyBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public ActivityDocVerifyBinding(Object bindingComponent, View root, ConstraintLayout rootLayout) {
        // The 0 is the local field count: this binding observes no bound fields.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }
}
