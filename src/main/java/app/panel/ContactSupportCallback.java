/*
 * Dialog action callback for the map fragment. On confirm it asks the rental view model to submit
 * a ride request built from ZoneCheckRequestBody(4). Cancel does nothing.
 */
package app.panel;

import app.dialog2.AlertDialogs.ActionCallback;
import app.rental.RentalViewModel;
import com.galmetia.goshare.data.remote.apireqbody.ZoneCheckRequestBody;

public final class ContactSupportCallback implements ActionCallback {
    public final MapFragment owner;

    public ContactSupportCallback(MapFragment paramMapFragment) {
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
