package app.registry;

import io.reactivex.disposables.Disposable;

/**
 * A container of {@link Disposable}s that can add and take them out again.
 */
public interface DisposableRegistry {

    boolean add(Disposable disposable);

    boolean remove(Disposable disposable);

    boolean removeAndDispose(Disposable disposable);
}
