/*
 * MutableLiveData in which setValue raises the pending flag, and the wrapper installed by observe
 * passes a value on only if it is the one to clear that flag. When several observers are
 * registered, the first wrapper to clear the flag takes the value and the others skip it, which is
 * why a second registration logs a warning.
 */
package lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

import logging.Logger2;

public final class SingleEventLiveData<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    public SingleEventLiveData() {
        super(null);
    }

    @Override
    public final void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (hasActiveObservers()) {
            Logger2.logWarning("Multiple observers registered but only one will be notified of changes.");
        }
        // Delivers each value set only once.
        super.observe(owner, new Observer<T>() {
            @Override
            public final void onChanged(T t) {
                // compareAndSet makes the check and the reset one atomic step, so two wrappers
                // cannot both deliver the same value.
                if (SingleEventLiveData.this.pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public final void setValue(T t) {
        this.pending.set(true);
        super.setValue(t);
    }

    /**
     * pending starts false, so wrapped observers skip this initial value until setValue is called.
     */
    public SingleEventLiveData(T t) {
        super(t);
    }
}
