/*
 * Serves several RentalViewModel callbacks from one Consumer, with the constructor's int choosing
 * the branch. Types 0, 1, 4, 6, 7 and any unlisted value register a subscription's Disposable with
 * the view model. Type 2 reacts to a finished reservation request. Type 3 reacts to its failure.
 * Type 5 turns route data into a map direction event sent through the view model's
 * EventDispatcher.
 */
package app.rental;

import io.reactivex.disposables.Disposable;
import app.panel.MapEvent;
import app.result2.Resource;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import app.model.ScooterRide;

// Routes a callback to the view model according to its type.
public final class EventConsumer implements Consumer {
    public final RentalViewModel owner;
    public final int type;

    public EventConsumer(RentalViewModel rentalViewModel, int i) {
        this.type = i;
        this.owner = rentalViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.type;
        RentalViewModel rentalViewModel = this.owner;
        switch (i) {
            // These types, like the default branch, put the Disposable into the view model's
            // disposables container.
            case 0:
            case 1:
            case 4:
            case 6:
            case 7:
                Disposable disposable = (Disposable) obj;
                rentalViewModel.disposables.removeAndDispose(disposable);
                rentalViewModel.disposables.add(disposable);
                return;
            case 2:
                // The Resource is not examined; the outcome depends only on the reserve state
                // stored in preferences.
                Resource resource = (Resource) obj;
                PreferenceHelper preferenceHelper = rentalViewModel.preferenceHelper;
                // In reserve state 3 the message is cleared, the stored reserve time is zeroed
                // and, if a marker is selected, a new reservation is made for that scooter. In
                // every other state the reservation is reported as error -1 and reset.
                if (preferenceHelper.getReserveState() == 3) {
                    rentalViewModel.messageSubject.setValue("");
                    preferenceHelper.setReserveTime(0L);
                    if (rentalViewModel.hasSelection()) {
                        rentalViewModel.reserve(0, rentalViewModel.selectedMarker.getId(), "");
                    }
                } else {
                    rentalViewModel.reserveResultSubject.setValue(Resource.error(-1, "", null));
                    rentalViewModel.resetReservation();
                }
                return;
            case 3:
                Throwable th = (Throwable) obj;
                rentalViewModel.getClass();
                Objects.toString(th);
                // The trace is printed, and the reservation is then reported as error code 0 with
                // an empty message.
                th.printStackTrace();
                rentalViewModel.reserveResultSubject.setValue(Resource.error(0, "", null));
                return;
            case 5:
                Resource resource2 = (Resource) obj;
                rentalViewModel.getClass();
                Objects.toString(resource2.status);
                // A Resource that is still loading or has no data posts no direction event.
                if (resource2.isNotLoading() && resource2.hasData()) {
                    ScooterRide scooterRide = rentalViewModel.currentScooter;
                    EventDispatcher eventDispatcher = rentalViewModel.eventDispatcher;
                    Object data = resource2.data;
                    // Directions are shown only while a ride is in progress.
                    if (scooterRide != null && scooterRide.isRiding()) {
                        eventDispatcher.post(MapEvent.DIRECTION_SHOW, data);
                    } else {
                        eventDispatcher.post(MapEvent.DIRECTION_DISMISS, data);
                    }
                }
                return;
            default:
                // Type values not listed above are also handled as subscriptions.
                Disposable disposable2 = (Disposable) obj;
                rentalViewModel.disposables.removeAndDispose(disposable2);
                rentalViewModel.disposables.add(disposable2);
                return;
        }
    }
}
