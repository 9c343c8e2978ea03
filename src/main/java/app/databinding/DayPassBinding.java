package app.databinding;

import android.view.View;

import app.binding.g_2;

/**
 * Declares no views; subclasses pass only the binding component and root.
 */
public abstract class DayPassBinding extends g_2 {

    public DayPassBinding(Object _bindingComponent, View _root) {
        super(0, _root, _bindingComponent);
    }
}
