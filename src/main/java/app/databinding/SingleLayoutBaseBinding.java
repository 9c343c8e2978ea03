/*
 * Base for a binding with no view fields; its constructor takes the root before the component, the
 * reverse of the superclass order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleLayoutBaseBinding extends ViewDataBinding {

    public SingleLayoutBaseBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }
}
