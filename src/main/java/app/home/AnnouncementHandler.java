/*
 * Consumer whose single accept method makes one of several StartupViewModel updates, chosen by the
 * branch number given at construction; each case casts its argument to the type it expects.
 * Branches 0, 3, 4 and any number above 6 take a Disposable and hand it to the view model's
 * disposables group. Branch 1 clears a refresh signal and reloads settings, 2 handles a failed
 * announcement fetch, 5 caches a credit card from a Retrofit response, and 6 reacts to a Resource
 * status. Pairing a branch with the wrong argument type fails with ClassCastException at the cast.
 */
package app.home;

import app.disposable.DisposableGroup;
import io.reactivex.disposables.Disposable;
import app.model.CreditCard;
import app.result2.LoadState;
import app.result2.Resource;
import app.util.AppUtils;
import dialogtext.MessageOnlyText;
import io.reactivex.functions.Consumer;
import logging.Logger2;
import retrofit2.Response;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public final class AnnouncementHandler implements Consumer {

    // Selects which callback this instance performs.
    public final int branch;

    /**
     * View model whose live data, preferences and disposables group every branch reads or updates.
     */
    public final StartupViewModel viewModel;


    /**
     * Nothing is validated here, so a branch number outside 0 to 6, including a negative one,
     * lands in the default case.
     */
    public AnnouncementHandler(StartupViewModel startupViewModel, int i) {

        branch = i;

        viewModel = startupViewModel;

    }


    @Override
    public final void accept(Object obj) {

        // The cast inside each case fixes the argument type, so the caller must pair the branch
        // with the matching stream element (Disposable, Long, Throwable, Response or Resource).
        switch (branch) {

            case 0:

                StartupViewModel viewModel = this.viewModel;

                Disposable subscriptionHandle = (Disposable) obj;

                DisposableGroup disposableGroup = viewModel.disposables;

                // The same handle goes to removeAndDispose first and to add second; swapping the
                // two calls would hand the just-added handle straight to removeAndDispose.
                disposableGroup.removeAndDispose(subscriptionHandle);

                disposableGroup.add(subscriptionHandle);

                return;

            case 1:

                StartupViewModel viewModel2 = this.viewModel;
                Long l = (Long) obj;

                // Each emitted value serves only as a trigger: refreshLiveData is set to null
                // first, then loadSettings runs.
                viewModel2.refreshLiveData.setValue(null);

                viewModel2.loadSettings();

                return;

            case 2:

                StartupViewModel viewModel3 = this.viewModel;

                Throwable th = (Throwable) obj;

                Objects.toString(th);

                // On failure, both the announcement text and the item list are reset, so observers
                // get an error message together with an empty list.
                viewModel3.announcementLiveData.setValue(new MessageOnlyText("Failed to get announcement with exception : " + th));

                viewModel3.itemsLiveData.setValue(new ArrayList());

                // Arrays.toString turns the whole stack trace into one log line, not just the
                // exception message.
                Logger2.info("getCloudData throwable +++++ " + Arrays.toString(th.getStackTrace()));

                // Only I/O failures go further: forceUpdateLiveData becomes true when a refresh
                // token is stored and no rental is active. Any other throwable, or an I/O failure
                // outside that state, stops after the reset above.
                if (th instanceof IOException) {

                    PreferenceHelper preferenceHelper = viewModel3.preferenceHelper;

                    if (AppUtils.hasRefreshToken(preferenceHelper) && !preferenceHelper.isRentalActive()) {

                        viewModel3.forceUpdateLiveData.setValue(true);

                        return;

                    } else {

                        return;

                    }

                }

                return;

            case 3:

                StartupViewModel viewModel4 = this.viewModel;

                Disposable subscriptionHandle2 = (Disposable) obj;

                DisposableGroup disposableGroup2 = viewModel4.disposables;

                disposableGroup2.removeAndDispose(subscriptionHandle2);

                disposableGroup2.add(subscriptionHandle2);

                return;

            case 4:

                StartupViewModel viewModel5 = this.viewModel;

                Disposable subscriptionHandle3 = (Disposable) obj;

                DisposableGroup disposableGroup3 = viewModel5.disposables;

                disposableGroup3.removeAndDispose(subscriptionHandle3);

                disposableGroup3.add(subscriptionHandle3);

                return;

            case 5:

                StartupViewModel viewModel6 = this.viewModel;

                Response apiResponse = (Response) obj;

                // Retrofit's body() is null for an unsuccessful response and can also be null for
                // an empty one, so both cases take the else branch.
                CreditCard creditCard = (CreditCard) apiResponse.body();

                PreferenceHelper preferenceHelper2 = viewModel6.preferenceHelper;

                if (creditCard != null) {

                    preferenceHelper2.setCachedCreditCard(creditCard);

                    return;

                } else {

                    Logger2.warning("Failed to get credit card");

                    // Only a 404 clears the cached card by storing null; any other failure, such
                    // as 500, leaves the earlier cached card in place.
                    if (apiResponse.code() == 404) {

                        preferenceHelper2.setCachedCreditCard(null);

                        return;

                    } else {

                        return;

                    }

                }

            case 6:

                StartupViewModel viewModel7 = this.viewModel;

                Resource resource = (Resource) obj;

                // Both outcomes emit on emptyEventLiveData; only SUCCESS first resets the default
                // avatar id to -1.
                if (resource.status == LoadState.SUCCESS) {

                    viewModel7.preferenceHelper.setAvatarDefaultId(-1);

                    viewModel7.emptyEventLiveData.setValue(null);

                    return;

                } else {

                    viewModel7.emptyEventLiveData.setValue(null);

                    return;

                }

            default:

                StartupViewModel viewModel8 = this.viewModel;

                Disposable subscriptionHandle4 = (Disposable) obj;

                DisposableGroup disposableGroup4 = viewModel8.disposables;

                disposableGroup4.removeAndDispose(subscriptionHandle4);

                disposableGroup4.add(subscriptionHandle4);

                return;
        }

    }

}
