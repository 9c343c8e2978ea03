/*
 * Base type for day pass bindings; it holds no view fields and observes no local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DayPassBinding extends ViewDataBinding {

    public DayPassBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
