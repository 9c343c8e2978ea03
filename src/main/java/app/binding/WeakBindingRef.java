/*
 * Weak reference to a binding carrying a listener and an optional pending value, which is handed
 * to the listener once the binding is found collected.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakBindingRef<T> extends WeakReference<ViewDataBinding> {
    public final int bindingId;
    public final BindingCallback<T> listener;
    public T pendingValue;

    public WeakBindingRef(ViewDataBinding layoutBinding, BindingCallback bindingCallback, ReferenceQueue referenceQueue) {
        // Registering with the queue lets the reference be enqueued after the binding is
        // collected.
        super(layoutBinding, referenceQueue);
        bindingId = 0;
        listener = bindingCallback;
    }

    public final ViewDataBinding getBinding() {
        ViewDataBinding layoutBinding = (ViewDataBinding) get();
        if (layoutBinding == null) {
            releasePending();
        }
        return layoutBinding;
    }

    /**
     * Returns true only when a value was pending; the field is cleared either way, so a second
     * call returns false.
     */
    public final boolean releasePending() {
        boolean released = false;
        if (pendingValue != null) {
            listener.setLocalField(this.pendingValue);
            released = true;
        }
        pendingValue = null;
        return released;
    }
}
