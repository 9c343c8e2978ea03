/*
 * Runs a Callable for a Single and signals its outcome at most once: a value goes to onSuccess, a
 * null result becomes a NullPointerException error, and an EmptyResultSetException goes to the
 * emitter's onError, while other exceptions leave subscribe.
 */
package app.room.concurrent;

import androidx.room.EmptyResultSetException;

import java.util.concurrent.Callable;

import app.disposable.Disposable;
import disposal.DisposableHelper;
import reactive.SingleObserver;
import reactive.SingleOnSubscribe;
import single.SingleCreate;

public final class CallableSingle implements SingleOnSubscribe<Object> {

    public final Callable callable;

    public CallableSingle(Callable callable) {
        this.callable = callable;
    }

    @Override
    public final void subscribe(SingleCreate.Emitter emitter) throws Exception {
        try {
            Object t = callable.call();
            // If the observer was disposed while the callable ran, the emitter already holds
            // DISPOSED and the result is dropped with no signal.
            Object current = emitter.get();
            DisposableHelper disposed = DisposableHelper.DISPOSED;
            if (current != disposed) {
                // Swapping in DISPOSED atomically lets only one party act: a concurrent dispose
                // that wins makes previous DISPOSED, so no signal is sent.
                Disposable previous = (Disposable) emitter.getAndSet(disposed);
                if (previous != disposed) {
                    SingleObserver downstream = emitter.downstream;
                    try {
                        if (t == null) {
                            downstream.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                        } else {
                            downstream.onSuccess(t);
                        }
                    } finally {
                        // Disposes whatever resource the emitter held, even when onSuccess or
                        // onError throws; a null previous means none was set.
                        if (previous != null) {
                            previous.dispose();
                        }
                    }
                }
            }
        } catch (EmptyResultSetException e) {
            emitter.onError(e);
        }
    }
}
