/*
 * Serves several RentalViewModel callbacks from one Consumer, with the int from the constructor
 * choosing the branch. Types 0, 2, 3, 4 and 6 register subscriptions. Type 1 applies or reports a
 * ride-state result. Type 5 recovers after a scooter-list failure. Type 7 applies a scooter looked
 * up from the cache. Any other value handles a polling tick. Type 7 pairs with MultiConsumer,
 * which emits a Scooter with no id when the cache has no match.
 */
package app.rental;

import io.reactivex.disposables.Disposable;
import app.model.Scooter;
import app.model.ScooterRide;
import app.result2.Resource;

import io.reactivex.functions.Consumer;

import java.util.Objects;

// Routes a callback to the view model according to its type.
public final class StateConsumer implements Consumer {
    /**
     * View model whose state every branch reads or changes.
     */
    public final RentalViewModel owner;
    public final int type;

    public StateConsumer(RentalViewModel rentalViewModel, int i) {
        this.type = i;
        this.owner = rentalViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.type;
        RentalViewModel rentalViewModel = this.owner;
        switch (i) {
            case 0:
                // Types 0, 2, 3, 4 and 6 all put the Disposable into the view model's disposables
                // container.
                Disposable disposable = (Disposable) obj;
                rentalViewModel.disposables.removeAndDispose(disposable);
                rentalViewModel.disposables.add(disposable);
                return;
            case 1:
                Resource resource = (Resource) obj;
                rentalViewModel.getClass();
                Objects.toString(resource.status);
                // Loading results are ignored. A finished result with data applies the ride state.
                // A finished result without data goes to handleServerError.
                if (resource.isNotLoading()) {
                    if (resource.hasData()) {
                        rentalViewModel.applyScooterState((ScooterRide) resource.data, -1);
                        return;
                    } else {
                        // Passes the failed Resource to handleServerError with 1 and true.
                        rentalViewModel.handleServerError(resource, 1, true);
                        return;
                    }
                }
                return;
            case 2:
                Disposable disposable2 = (Disposable) obj;
                rentalViewModel.disposables.removeAndDispose(disposable2);
                rentalViewModel.disposables.add(disposable2);
                return;
            case 3:
                Disposable disposable3 = (Disposable) obj;
                rentalViewModel.disposables.removeAndDispose(disposable3);
                rentalViewModel.disposables.add(disposable3);
                return;
            case 4:
                Disposable disposable4 = (Disposable) obj;
                rentalViewModel.disposables.removeAndDispose(disposable4);
                rentalViewModel.disposables.add(disposable4);
                return;
            case 5:
                Throwable th = (Throwable) obj;
                // The location watch restarts only when there is no current ride or the scooter is
                // available.
                if (rentalViewModel.currentScooter == null || rentalViewModel.currentScooter.isAvailable()) {
                    rentalViewModel.startLocationWatch();
                }
                // scooterListLoading is cleared whatever the ride state.
                rentalViewModel.scooterListLoading = false;
                Objects.toString(th);
                return;
            case 6:
                Disposable disposable5 = (Disposable) obj;
                rentalViewModel.disposables.removeAndDispose(disposable5);
                rentalViewModel.disposables.add(disposable5);
                return;
            case 7:
                Scooter scooterInfo = (Scooter) obj;
                rentalViewModel.getClass();
                // A Scooter with a null id clears the selection. One with an id re-selects the
                // marker with the fresh data. The location refresh is published in both cases.
                if (scooterInfo.getId() == null) {
                    rentalViewModel.clearSelectedMarker();
                } else {
                    rentalViewModel.selectMarker(scooterInfo);
                }
                rentalViewModel.locationRefreshSubject.setValue(null);
                return;
            default:
                // The tick value is ignored. currentScooter must be non-null, and scooters are
                // refreshed with argument 1 only while it is available.
                Long l = (Long) obj;
                if (rentalViewModel.currentScooter.isAvailable()) {
                    rentalViewModel.refreshScooters(1);
                    return;
                }
                return;
        }
    }
}
