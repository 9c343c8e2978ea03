package app.rental;

import api.response.ScooterListResponse;
import app.result2.Resource;

import functional.ThrowingConsumer;

import java.util.Objects;

/**
 * Stores and handles scooter-list results for the list type given at construction.
 */
public final class ResultConsumer implements ThrowingConsumer {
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
        // Any finished result, success or failure, replaces scooterListResponse. While loading,
        // only a location refresh is emitted.
        if (resource.isNotLoading()) {
            rentalViewModel.scooterListResponse = (ScooterListResponse) resource.data;
            rentalViewModel.handleScooterList(this.type, rentalViewModel.scooterListResponse);
            return;
        }
        rentalViewModel.locationRefreshSubject.setValue(null);
    }
}
