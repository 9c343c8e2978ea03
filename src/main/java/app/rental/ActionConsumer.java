/*
 * Serves several RxJava callbacks of RentalViewModel from one Consumer, with the int given to the
 * constructor choosing the branch in accept. The error branches publish an error Resource on
 * reserveResultSubject or a message on messageSubject. The subscription branches put the
 * Disposable into the view model's disposables container. The ride-state branch feeds
 * applyScooterState. Each branch casts obj to the type its stream emits, so an instance created
 * with the wrong type throws ClassCastException on its first value.
 */
package app.rental;

import io.reactivex.disposables.Disposable;
import app.model.ScooterRide;
import app.result2.Resource;

import io.reactivex.functions.Consumer;

import java.util.Objects;

// Routes a callback to the view model according to its type.
public final class ActionConsumer implements Consumer {
    /**
     * View model whose subjects and state every branch reads or writes; it is fixed at
     * construction.
     */
    public final RentalViewModel owner;
    /**
     * Selects the branch in accept; 0, 2 and 3 take results or errors, while 1, 4 and any other
     * value take a Disposable.
     */
    public final int type;

    public ActionConsumer(RentalViewModel rentalViewModel, int i) {
        this.type = i;
        this.owner = rentalViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.type;
        RentalViewModel rentalViewModel = this.owner;
        switch (i) {
            case 0:
                Throwable th = (Throwable) obj;
                rentalViewModel.getClass();
                Objects.toString(th);
                // When the failed request was of request type 5, battery level 500 is published
                // and the scooter state is reloaded before the reservation error goes out.
                if (rentalViewModel.requestType == 5) {
                    rentalViewModel.batteryLevelSubject.setValue(500);
                    rentalViewModel.reloadScooterState();
                }
                rentalViewModel.reserveResultSubject.setValue(Resource.error(0, "", null));
                return;
            case 1:
                Disposable disposable = (Disposable) obj;
                // The Disposable is handed to removeAndDispose first and then added, so the
                // container ends up holding this subscription.
                rentalViewModel.disposables.removeAndDispose(disposable);
                rentalViewModel.disposables.add(disposable);
                return;
            case 2:
                Resource resource = (Resource) obj;
                rentalViewModel.getClass();
                // A Resource that is still loading is ignored. One with data is applied with -1.
                // An error with code 404 resets the ride. Any other error is dropped.
                if (resource.isNotLoading()) {
                    if (resource.hasData()) {
                        Object obj2 = resource.data;
                        Objects.toString(obj2);
                        rentalViewModel.applyScooterState((ScooterRide) obj2, -1);
                        return;
                    } else if (resource.errorCode == 404) {
                        // Not found: reset the current ride state.
                        rentalViewModel.currentScooter.setState(0);
                        // State 0 and timestamp 0.0 are written into the existing currentScooter
                        // before it is re-applied, so observers see a cleared ride and not stale
                        // values.
                        rentalViewModel.currentScooter.setTimestamp(0.0d);
                        rentalViewModel.applyScooterState(rentalViewModel.currentScooter, -1);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 3:
                Throwable th2 = (Throwable) obj;
                rentalViewModel.getClass();
                Objects.toString(th2);
                // The empty message is shown only when there is no current scooter or it is
                // available; during a ride this error produces no output.
                if (rentalViewModel.currentScooter == null || rentalViewModel.currentScooter.isAvailable()) {
                    rentalViewModel.messageSubject.setValue("");
                    return;
                }
                return;
            case 4:
                // Type 4 hands registration to trackDisposable and does not use the container
                // directly.
                rentalViewModel.trackDisposable((Disposable) obj);
                return;
            default:
                // Any type other than 0 to 4 is handled the same as type 1.
                Disposable disposable2 = (Disposable) obj;
                rentalViewModel.disposables.removeAndDispose(disposable2);
                rentalViewModel.disposables.add(disposable2);
                return;
        }
    }
}
