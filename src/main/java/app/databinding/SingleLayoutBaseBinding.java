package app.databinding;

import android.view.View;

import app.binding.ViewDataBinding;

public abstract class SingleLayoutBaseBinding extends ViewDataBinding {

    public SingleLayoutBaseBinding(View _root, Object _bindingComponent) {
        super(0, _root, _bindingComponent);
    }
}
