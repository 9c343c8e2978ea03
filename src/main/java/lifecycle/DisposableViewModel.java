/*
 * ViewModel that collects disposables in a DisposableGroup through track and disposes them when
 * the ViewModel is cleared.
 */
package lifecycle;

import androidx.lifecycle.ViewModel;

import app.disposable.DisposableGroup;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.OpenHashSet;

public class DisposableViewModel extends ViewModel {
    public final DisposableGroup disposables = new DisposableGroup();

    public final void track(Disposable disposable) {
        this.disposables.removeAndDispose(disposable);
        this.disposables.add(disposable);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Clears the tracked disposables without marking the group itself disposed.
        DisposableGroup disposableGroup = this.disposables;
        if (!disposableGroup.disposed) {
            OpenHashSet<Disposable> resources;
            // Re-checked under the group's monitor because disposed can change after the unlocked
            // check; the set is detached here so that no one else reaches it.
            synchronized (disposableGroup) {
                if (disposableGroup.disposed) {
                    return;
                }
                resources = disposableGroup.disposables;
                disposableGroup.disposables = null;
            }
            // Runs after the lock is released, on the detached set, so dispose callbacks never
            // execute while the group's monitor is held.
            DisposableGroup.disposeAll(resources);
        }
    }
}
