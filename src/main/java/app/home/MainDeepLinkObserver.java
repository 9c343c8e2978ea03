/*
 * A LiveData observer on MainActivity that acts by kind. Kind 0 gives a fresh app info response to
 * the map's rental view model, and kind 1 reads a promotion code from a deep link. Kind 2
 * refreshes or reselects scooters on the map by the current ride state. Any other kind hides the
 * progress indicator. The map steps do nothing when mapFragment is null.
 */
package app.home;

import android.net.Uri;

import androidx.lifecycle.Observer;

import info.AppInfo;
import app.model.Scooter;
import app.panel.MapFragment;
import app.panel.ScooterStatus;
import app.rental.RentalViewModel;
import com.galmetia.goshare.ui.MainActivity;
import logging.Logger2;

import java.util.Iterator;

public final class MainDeepLinkObserver implements Observer<Object> {
    public final int kind;
    public final MainActivity activity;

    public MainDeepLinkObserver(MainActivity mainActivity, int i2) {
        this.kind = i2;
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i2 = this.kind;
        MainActivity mainActivity = this.activity;
        switch (i2) {
            case 0: {
                AppInfo response = (AppInfo) obj;
                MapFragment mapFragment = mainActivity.mapFragment;
                if (mapFragment != null && !mainActivity.isFinishing()) {
                    mapFragment.rentalViewModel.scooterListResponse = response;
                }
                return;
            }
            case 1: {
                // Apply a promotion code passed in the deep link
                Uri uri = (Uri) obj;
                try {
                    Iterator<String> iterator = uri.getQueryParameterNames().iterator();
                    // This starts empty, so a link without a matching parameter opens nothing.
                    String promotionCode = "";
                    while (iterator.hasNext()) {
                        String name = iterator.next();
                        // Names match without regard to case, and a later match overrides an
                        // earlier one. For example, ?Promotion_Code=A&promotion_code=B yields B.
                        if (name.equalsIgnoreCase("promotion_code")) {
                            promotionCode = uri.getQueryParameter(name);
                        }
                    }
                    if (!promotionCode.isEmpty()) {
                        // The code goes to the coupon screen, which applies it.
                        mainActivity.showCouponFragment(promotionCode);
                    }
                } catch (Exception e) {
                    Logger2.logException(e);
                }
                return;
            }
            case 2: {
                MapFragment mapFragment = mainActivity.mapFragment;
                if (mapFragment != null) {
                    RentalViewModel rentalViewModel = mapFragment.rentalViewModel;
                    // Only states 4 and 1 are acted on. Any other state leaves the map as it is.
                    if (rentalViewModel.currentScooter.getState() == 4) {
                        rentalViewModel.refreshScooters(0);
                    } else if (rentalViewModel.currentScooter.getState() == 1) {
                        // SELECTED is posted again for the remembered marker so its selection
                        // comes back. With no marker, nothing is sent.
                        Scooter scooter = rentalViewModel.selectedMarker;
                        if (scooter != null) {
                            rentalViewModel.postStateEvent(ScooterStatus.SELECTED, scooter);
                        }
                    }
                }
                return;
            }
            default:
                mainActivity.setProgressVisible(false);
                return;
        }
    }
}
