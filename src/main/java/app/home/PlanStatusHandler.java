package app.home;

import app.model.Scooter;
import app.model.UserPayment;
import app.rental.RentalViewModel;
import app.result2.Resource;
import functional.ThrowingConsumer;
import lifecycle.DisposableViewModel;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

/**
 * target must be a StartupViewModel for branch 0 and a RentalViewModel for any other branch.
 * Otherwise the cast throws.
 */
public final class PlanStatusHandler implements ThrowingConsumer {

    // Selects which callback this instance performs.
    public final int branch;

    public final boolean flag;

    public final DisposableViewModel target;

    public PlanStatusHandler(DisposableViewModel disposableViewModel, boolean z, int i) {

        branch = i;

        target = disposableViewModel;

        flag = z;

    }

    @Override
    public final void accept(Object obj) {

        switch (branch) {

            case 0:

                StartupViewModel viewModel = (StartupViewModel) this.target;

                Resource resource = (Resource) obj;

                boolean z = this.flag;

                UserPayment userPayment = (UserPayment) resource.data;

                // Fires only when flag disagrees with whether the payment has a userPassId. Null
                // data skips it. Navigation and close are signalled either way.
                if (userPayment != null && z != (userPayment.getUserPassId() != null)) {

                    viewModel.firstBooleanLiveData.setValue(true);

                }

                viewModel.navigationDoneLiveData.setValue(null);

                viewModel.closeLiveData.setValue(null);

                return;

            default:

                RentalViewModel rentalViewModel = (RentalViewModel) this.target;

                Resource resource2 = (Resource) obj;

                boolean z2 = this.flag;

                // The reservation is always reported as failed with code -1 before any dlCategory
                // handling.
                rentalViewModel.reserveResultSubject.setValue(Resource.error(-1, "", null));

                PreferenceHelper preferenceHelper = rentalViewModel.preferenceHelper;

                if (preferenceHelper.getDlCategory().equalsIgnoreCase("1") || preferenceHelper.getDlCategory().equalsIgnoreCase("2")) {

                    preferenceHelper.setAccessTokenExpiredTime(0L);

                    return;

                } else if (preferenceHelper.getDlCategory().equalsIgnoreCase("0")) {

                    // With flag false, message 8 depends on the selected scooter's model code and
                    // the expiry is reset. With flag true, message 8 is always sent and the expiry
                    // is left as is.
                    if (!z2) {

                        Scooter scooter = rentalViewModel.selectedMarker;

                        if (scooter != null && !(scooter.getModelCode() == 200 || scooter.getModelCode() == 201)) {

                            rentalViewModel.messageCodeSubject.setValue(8);

                        }

                        preferenceHelper.setAccessTokenExpiredTime(0L);

                    } else {

                        rentalViewModel.messageCodeSubject.setValue(8);

                    }

                } else {

                    // Any category other than "0", "1" or "2" never resets the expiry. It only
                    // sends message 8 for a scooter whose model code is not a success code.
                    Scooter scooter2 = rentalViewModel.selectedMarker;

                    if (scooter2 != null && !(scooter2.getModelCode() == 200 || scooter2.getModelCode() == 201)) {

                        rentalViewModel.messageCodeSubject.setValue(8);

                        return;

                    } else {

                        return;

                    }

                }

        }

    }

}
