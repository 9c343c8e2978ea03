/*
 * Collects disposables so they can all be released with one call. The set is created lazily on the
 * first add, and a volatile flag with double-checked locking on the instance guards every change
 * to it. Once dispose() detaches the set under the lock, later adds dispose their argument at once
 * and return false, and removals return false.
 */
package app.disposable;

import app.registry.DisposableRegistry;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

import java.util.ArrayList;
import java.util.List;

// Thread-safe group of disposables that are disposed together
public final class DisposableGroup implements Disposable, DisposableRegistry {

    /**
     * Null until the first successful add and null again after dispose; it is only read or
     * replaced while holding this monitor.
     */
    public OpenHashSet<Disposable> disposables;
    /**
     * Read without the lock as a fast path; every write happens inside synchronized (this).
     */
    public volatile boolean disposed;

    /**
     * Disposes each entry and collects non-fatal failures so one throwing disposable does not stop
     * the rest; null slots in the key array fail the instanceof test and are skipped.
     */
    public static void disposeAll(OpenHashSet group) {
        if (group == null) {
            return;
        }

        List<Throwable> errors = null;

        for (var disposable : group.keys()) {
            if (disposable instanceof Disposable d) {
                try {
                    d.dispose();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }

        // One failure is rethrown on its own, wrapped if it is checked; two or more are thrown
        // together as a CompositeException.
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public final void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> group;
        // The set is detached under the lock but disposed outside it, so dispose callbacks never
        // run while this monitor is held.
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            group = disposables;
            disposables = null;
        }

        disposeAll(group);
    }

    @Override
    public final boolean add(Disposable disposable) {
        if (disposable == null) {
            throw new NullPointerException("disposable is null");
        }
        if (disposed == false) {
            synchronized (this) {
                if (disposed == false) {
                    OpenHashSet<Disposable> group = disposables;

                    if (group == null) {
                        group = new OpenHashSet<>();
                        disposables = group;
                    }
                    group.add(disposable);

                    return true;
                }
            }
        }
        // Reached only when the group is already disposed, so the caller's disposable is released
        // rather than left alive.
        disposable.dispose();
        return false;
    }

    @Override
    public final boolean removeAndDispose(Disposable disposable) {
        // Disposes only when the item was actually in the set, so a disposable that belongs
        // elsewhere is left untouched.
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public final boolean remove(Disposable disposable) {
        if (disposable == null) {
            throw new NullPointerException("disposables is null");
        }
        if (disposed) {
            return false;
        }

        synchronized (this) {
            if (disposed) {
                return false;
            }

            var group = disposables;
            // Open-addressing lookup (golden-ratio hash, then linear probing) in the set itself.
            if (group != null && group.remove(disposable)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }

}
