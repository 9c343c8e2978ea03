/*
 * Dialog action callback that, on confirm, has the fragment's rental view model submit a ride
 * request built from ZoneCheckRequestBody(4). Cancel does nothing.
 */
package app.panel;

import app.dialog2.AlertDialogs.ActionCallback;
import app.rental.RentalViewModel;
import com.galmetia.goshare.data.remote.apireqbody.ZoneCheckRequestBody;

public final class ReportIssueCallback implements ActionCallback {
    public final MapFragment owner;

    public ReportIssueCallback(MapFragment paramMapFragment) {
        this.owner = paramMapFragment;
    }

    @Override
    public final void onConfirm() {
        RentalViewModel localRentalViewModel = this.owner.rentalViewModel;
        localRentalViewModel.submitRideRequest(new ZoneCheckRequestBody(4));
    }

    @Override
    public final void onCancel() {
    }
}
