package app.requests;

import app.model.ScooterRide;
import app.rental.RentalViewModel;
import app.result2.Resource;

import io.reactivex.functions.Consumer;

import java.util.Objects;

/**
 * The answer to a reserve request (RentalViewModel.requestRentScooter). A finished result with a
 * ride applies it as the new rental state; a finished error goes to handleServerError with the
 * request's mode (0 map, 1 QR code), which maps the server's codes to messages.
 */
public final class ScooterRequestCallback implements Consumer<Resource<ScooterRide>> {
    public final RentalViewModel viewModel;
    public final int mode;

    public ScooterRequestCallback(RentalViewModel viewModel, int mode) {
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public final void accept(Resource<ScooterRide> result) {
        Objects.toString(result.status);
        if (!result.isNotLoading()) return;
        if (result.hasData()) {
            viewModel.applyScooterState(result.data, -1);
        } else {
            viewModel.handleServerError(result, mode, false);
        }
    }
}
