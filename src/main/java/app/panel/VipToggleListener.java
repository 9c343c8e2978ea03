/*
 * Filter callback that applies a change of the corporate VIP selection to the map fragment. It
 * acts only when the new value differs from the stored preference. It then clears the selected
 * marker, saves the choice and refreshes the info panel's price block. It also switches boundaries
 * between VIP and all, restarts location watching, posts event 12, disables the overlay and
 * deselects map dots.
 */
package app.panel;

import app.di.CardFieldHelper;
import app.filter.FilterBottomSheet.FilterCallback;
import app.invoice.data.TaggedValue;
import app.map.ScooterMapController;
import app.rental.RentalViewModel;

public final class VipToggleListener implements FilterCallback {
    public final VipOptionClickListener clickListener;

    public VipToggleListener(VipOptionClickListener paramVipOptionClickListener) {
        this.clickListener = paramVipOptionClickListener;
    }

    @Override
    public final void onVipChanged(boolean paramboolean) {
        VipOptionClickListener localVipOptionClickListener = this.clickListener;
        // Re-sending the stored value does nothing, so an unchanged choice leaves the map as it
        // is.
        if (paramboolean != localVipOptionClickListener.fragment.passViewModel.getPreferences().getCorporateVipSelect()) {
            MapFragment localMapFragment = localVipOptionClickListener.fragment;
            localMapFragment.rentalViewModel.clearSelectedMarker();
            localMapFragment.passViewModel.getPreferences().setCorporateVipSelect(paramboolean);
            localMapFragment.scooterInfoPanel.updatePriceBlock(localMapFragment.preferenceHelper.hasCachedValue(), localMapFragment.preferenceHelper.accessTokenExpiredTime);
            RentalViewModel rentalViewModel = localMapFragment.rentalViewModel;
            // True shows only VIP boundaries, and false shows all boundaries. Both events are
            // dispatched with a null payload.
            if (paramboolean) {
                rentalViewModel.dispatchEvent(MapEvent.BOUNDARY_SHOW_VIP, null);
            } else {
                rentalViewModel.dispatchEvent(MapEvent.BOUNDARY_SHOW_ALL, null);
            }
            rentalViewModel.startLocationWatch();
            // Pushes a TaggedValue tagged 12 to the fragment's event stream.
            localMapFragment.eventLiveData.setValue(new TaggedValue(12));
            MapFragment.ScooterOverlay scooterOverlay = localMapFragment.scooterOverlay;
            if (scooterOverlay != null) {
                scooterOverlay.setOverlayEnabled(false);
            }
            ScooterMapController mapController = localMapFragment.mapController;
            if (mapController != null) {
                mapController.deselectDots();
            }
        }
    }
}
