package app.binding;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.v_2;

/**
 * Receives the values that WeakBindingRef hands back.
 */
public interface BindingCallback<T> {
    public void setLifecycleOwner(b0_2 owner);
    public void setViewModel(v_2 model);
    void setLocalField(T value);
}
