/*
 * Receives the scooter-list Resource for RentalViewModel. A finished result is stored and passed,
 * together with the type given at construction, to handleScooterList. A result that is still
 * loading only signals a location refresh.
 */
package app.rental;

import info.AppInfo;
import app.result2.Resource;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class ResultConsumer implements Consumer {
    public final RentalViewModel owner;
    public final int type;

    public ResultConsumer(RentalViewModel rentalViewModel, int i) {
        this.owner = rentalViewModel;
        this.type = i;
    }

    @Override
    public final void accept(Object obj) {
        Resource resource = (Resource) obj;
        RentalViewModel rentalViewModel = this.owner;
        rentalViewModel.getClass();
        Objects.toString(resource.status);
        if (resource.isNotLoading()) {
            // An error Resource is also finished, so its data, possibly null, overwrites
            // scooterListResponse before handleScooterList runs.
            rentalViewModel.scooterListResponse = (AppInfo) resource.data;
            rentalViewModel.handleScooterList(this.type, rentalViewModel.scooterListResponse);
            return;
        }
        rentalViewModel.locationRefreshSubject.setValue(null);
    }
}
