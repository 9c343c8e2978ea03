package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.BaseBinding;

/**
 * Base for a layout whose only kept view is its root constraint layout.
 */
public abstract class ConstraintBindingBase extends BaseBinding {

    public final ConstraintLayout rootLayout;

    public ConstraintBindingBase(Object bindingComponent, View root, ConstraintLayout rootLayout) {
        super(0, root, bindingComponent);
        this.rootLayout = rootLayout;
    }
}
