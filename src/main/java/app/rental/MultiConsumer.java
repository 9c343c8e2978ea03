/*
 * Serves several RentalViewModel callbacks from one class, keyed by the int given at construction.
 * Types 0, 2, 5 and 6 register subscriptions, 1 and 4 handle errors, and 3 applies scooter
 * details. Type 7 filters a scooter list, publishes it to the map and refreshes the selected
 * scooter from the local cache through EventConsumer and StateConsumer of type 7. As a Function it
 * ignores the type and turns each polling tick into a rent-data request, or into an error,
 * depending on the ride state.
 */
package app.rental;

import app.di.CardFieldHelper;
import io.reactivex.disposables.Disposable;
import app.location.ValueHolder;
import app.model.ScooterDetail;
import app.model.Scooter;
import app.model.ScooterRide;
import app.data.repositories.RentDataRepository;
import app.panel.MapEvent;
import app.result2.Resource;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Objects;




// Routes a callback to the view model according to its type.
public final class MultiConsumer implements Consumer, Function {
    public final RentalViewModel owner;
    /**
     * Used only by accept; apply behaves the same for every type.
     */
    public final int type;

    public MultiConsumer(RentalViewModel rentalViewModel, int i) {
        this.type = i;
        this.owner = rentalViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.type;
        RentalViewModel rentalViewModel = this.owner;
        switch (i) {
            case 0:
                Disposable disposable = (Disposable) obj;
                rentalViewModel.disposables.removeAndDispose(disposable);
                rentalViewModel.disposables.add(disposable);
                return;
            case 1:
                Throwable th = (Throwable) obj;
                rentalViewModel.getClass();
                Objects.toString(th);
                th.printStackTrace();
                rentalViewModel.reserveResultSubject.setValue(Resource.error(0, "", null));
                return;
            case 2:
                Disposable disposable2 = (Disposable) obj;
                rentalViewModel.disposables.removeAndDispose(disposable2);
                rentalViewModel.disposables.add(disposable2);
                return;
            case 3:
            default:
                // The default label is placed here, so type 3 and every unlisted type apply obj as
                // ScooterDetail with -1. Types 4 to 7 still reach their own cases, because switch
                // matching does not depend on label position.
                rentalViewModel.applyScooterState((ScooterDetail) obj, -1);
                return;
            case 4:
                Throwable th2 = (Throwable) obj;
                rentalViewModel.getClass();
                Objects.toString(th2);
                // After a failure, null is published on locationRefreshSubject.
                rentalViewModel.locationRefreshSubject.setValue(null);
                return;
            case 5:
            case 6:
                Disposable disposable3 = (Disposable) obj;
                rentalViewModel.disposables.removeAndDispose(disposable3);
                rentalViewModel.disposables.add(disposable3);
                return;
            case 7:
                List list = (List) obj;
                rentalViewModel.getClass();
                list.size();
                // pendingList is emptied first, so after this branch it holds only entries from
                // this list.
                rentalViewModel.pendingList.clear();
                // With corporate VIP selected, only scooters with service type 2 are kept;
                // otherwise every other type is kept. For example, types [1, 2, 3] give [2] in the
                // first case and [1, 3] in the second.
                if (rentalViewModel.preferenceHelper.getCorporateVipSelect()) {
                    for (Scooter scooterInfo : (List<Scooter>) list) {
                        if (scooterInfo.getServiceType() == 2) {
                            rentalViewModel.pendingList.add(scooterInfo);
                        }
                    }
                } else {
                    for (Scooter scooterInfo2 : (List<Scooter>) list) {
                        if (scooterInfo2.getServiceType() != 2) {
                            rentalViewModel.pendingList.add(scooterInfo2);
                        }
                    }
                }
                rentalViewModel.dispatchEvent(MapEvent.MARKER_UPDATE_ALL_SCOOTERS, rentalViewModel.pendingList);
                Scooter scooterInfo3 = rentalViewModel.selectedMarker;
                // With a scooter selected, its marker is refreshed and its details are reloaded.
                // With no selection, the location refresh is signalled at once.
                if (scooterInfo3 != null) {
                    rentalViewModel.dispatchEvent(MapEvent.MARKER_SCOOTER_UPDATE_SELECTED, new ValueHolder(scooterInfo3));
                    // Reload the selected scooter's details in the background.
                    String id = rentalViewModel.selectedMarker.getId();
                    RentDataRepository repository = rentalViewModel.repository;
                    // The detail lookup runs on the IO scheduler.
                    // Was CallbackAdapter kind 8: the scooter as the local cache has it now; one
                    // that is gone comes back without an id.
                    Single<Scooter> detailRequest = Single.just(id).subscribeOn(Schedulers.io()).map(key -> {
                        Scooter cached = repository.localCache.findById(key);
                        return cached != null ? cached : new Scooter();
                    });
                    // EventConsumer type 7 registers the subscription. StateConsumer type 7 then
                    // selects or clears the marker on the main thread and publishes the location
                    // refresh. Errors are only converted to a string, so a failed lookup publishes
                    // nothing.
                    detailRequest.doOnSubscribe(new EventConsumer(rentalViewModel, 7)).observeOn(AndroidSchedulers.mainThread()).subscribe(new StateConsumer(rentalViewModel, 7), error -> Objects.toString(error));
                    return;
                }
                rentalViewModel.locationRefreshSubject.setValue(null);
                return;
        }
    }

    // Loads rent data only while the ride is in state 2, 3 or 5.
    @Override
    public final Object apply(Object obj) {
        Long l = (Long) obj;
        RentalViewModel rentalViewModel = this.owner;
        // currentScooter must be non-null here, or getState throws.
        int i = rentalViewModel.currentScooter.getState();
        boolean z = true;
        if (i != 2 && i != 3 && i != 5) {
            z = false;
        }
        // In states 2, 3 and 5 this returns the repository's rent-data request. In any other
        // state, for example 4, it returns an error Resource with code 0, an empty message and a
        // new empty ScooterRide.
        return z ? this.owner.repository.loadRentData() : Single.just(Resource.error(0, "", new ScooterRide()));
    }
}
