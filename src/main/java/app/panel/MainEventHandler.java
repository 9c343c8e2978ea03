/*
 * Observes LiveData for a MapFragment and reacts according to the type fixed at construction. Type
 * 0 forwards a Resource payload, and type 1 a boolean, as tagged events on the fragment's
 * eventLiveData. Type 2 checks the user's agreements: it either continues map setup or shows a
 * dialog listing the unaccepted ones. Type 3 opens the ride receipt and then refetches the profile
 * off the main thread. Any other type stores parking info and refreshes the UI. Every branch reads
 * or changes the fragment's state directly, on the thread LiveData uses for observers.
 */
package app.panel;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.galmetia.goshare.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import api.response.AboutItem;
import api.response.AgreementResponse;
import api.response.UserAgreementInfo;


import app.util.AppUtils;

import app.home.CloudDataHandler;
import app.home.HomeResultHandler;
import app.home.HomeViewModelObserver;
import app.home.StartupViewModel;


import app.model.ParkingInfo;
import app.model.ScooterRide;


import app.service.VehicleLogHolder;

import app.result2.Resource;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import app.invoice.data.TaggedValue;

/**
 * One class serves several observers: the caller picks the branch through the type, and the value
 * posted to the observed LiveData must have the type that branch casts to.
 */
public final class MainEventHandler implements Observer {
    public final int type;

    /**
     * The fragment that every branch reads and updates, held for the observer's whole lifetime.
     */
    public final MapFragment target;

    public MainEventHandler(MapFragment target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        MapFragment mapFragment = this.target;
        switch (type) {
            case 0: {
                Resource resource = (Resource) obj;
                // Only the data field of the Resource is forwarded, so any other field of the
                // Resource is not passed on; the data must be a TaggedValue or null, or the cast
                // fails.
                mapFragment.eventLiveData.setValue((TaggedValue) resource.data);
                return;
            }
            case 1: {
                Boolean bool = (Boolean) obj;
                int requestCode = MapFragment.REQUEST_CODE;
                mapFragment.getClass();
                // Unboxing throws NullPointerException if a null Boolean is posted; true and false
                // map to two distinct event tags.
                if (bool) {
                    mapFragment.eventLiveData.setValue(new TaggedValue(17));
                    return;
                } else {
                    mapFragment.eventLiveData.setValue(new TaggedValue(18));
                    return;
                }
            }
            case 2: {
                AgreementResponse agreementResponse = (AgreementResponse) obj;
                int requestCode = MapFragment.REQUEST_CODE;
                mapFragment.getClass();
                List<UserAgreementInfo> agreementList = agreementResponse.getAgreementList();
                // A null list leaves the fragment untouched, so neither refreshUi nor
                // onAgreementsChecked runs.
                if (agreementList != null) {
                    agreementList.size();
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = new ArrayList();
                    // Collect the known agreements the user has not accepted yet.
                    for (UserAgreementInfo userAgreementInfo : agreementList) {
                        // Entries of the Unknown agreement type are skipped even when the user has
                        // not accepted them.
                        if (userAgreementInfo.getAgreementType() != AboutItem.Unknown && !userAgreementInfo.getUserAgree()) {
                            arrayList.add(userAgreementInfo);
                            arrayList2.add(userAgreementInfo.getAgreementId());
                        }
                    }
                    arrayList2.size();
                    // When every known agreement is already accepted, the UI refreshes and the
                    // agreement check completes without showing a dialog.
                    if (arrayList.isEmpty()) {
                        mapFragment.refreshUi();
                        mapFragment.onAgreementsChecked();
                        return;
                    }
                    FragmentManager supportFragmentManager = mapFragment.requireActivity().getSupportFragmentManager();
                    int defaultValue = AgreementDialogFragment.DEFAULT_VALUE;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(supportFragmentManager, "fm");
                    Bundle bundle = new Bundle();
                    // The dialog gets its own copy of the pending agreements under
                    // key_agreement_info, while arrayList2 keeps their IDs in the same order for
                    // the listener.
                    bundle.putParcelableArrayList("key_agreement_info", new ArrayList(arrayList));
                    AgreementDialogFragment agreementDialogFragment = new AgreementDialogFragment();
                    agreementDialogFragment.setArguments(bundle);
                    agreementDialogFragment.show(supportFragmentManager, "c");
                    // The listener receives the IDs of the agreements shown in the dialog.
                    // Was ListenerHolder kind 8.
                    agreementDialogFragment.setListener(new AgreementDialogFragment.AgreementListener() {
                        @Override
                        public Object getMapFragment() {
                            return mapFragment;
                        }

                        @Override
                        public List<String> getIds() {
                            return arrayList2;
                        }
                    });
                    return;
                }
                return;
            }
            case 3:
                ScooterRide scooterRide = (ScooterRide) obj;
                int requestCode = MapFragment.REQUEST_CODE;
                // The receipt opens only while the fragment is attached to a MainActivity that is
                // not destroyed; otherwise this step is skipped and the same check guards the
                // profile refresh.
                if (mapFragment.getActivity() != null && !mapFragment.getActivity().isDestroyed() && (mapFragment.getActivity() instanceof MainActivity)) {
                    ReceiptDialogFragment receiptDialogFragment = new ReceiptDialogFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putParcelable("arg_rentdata", scooterRide);
                    receiptDialogFragment.setArguments(bundle2);
                    // The map fragment itself receives the receipt fragment's callbacks.
                    receiptDialogFragment.listener = mapFragment;
                    ((MainActivity) mapFragment.getActivity()).replaceFragment(receiptDialogFragment, "y", null);
                }
                if (mapFragment.getActivity() != null && !mapFragment.getActivity().isDestroyed() && (mapFragment.getActivity() instanceof MainActivity)) {
                    // The view model comes from the fragment's listener, which must be a
                    // MainActivity for this cast to succeed.
                    StartupViewModel viewModel = ((MainActivity) mapFragment.listener).viewModel;
                    viewModel.getClass();
                    String localeTag = AppUtils.getLocaleTag();
                    VehicleLogHolder vehicleLogHolder = viewModel.profileRepository;
                    String referralCode = vehicleLogHolder.prefs.getReferralCode();
                    // Builds the profile request from the stored referral code and the current
                    // locale tag, runs it on the io scheduler and turns the raw Retrofit response
                    // into a Resource.
                    Single request = vehicleLogHolder.api.fetchProfile(referralCode, localeTag)
                            .subscribeOn(Schedulers.io())
                            // Was ResultMapper kind 8: the answer becomes a Resource.
                            .map(response -> Resource.fromResponse((retrofit2.Response) response));
                    HomeViewModelObserver homeViewModelObserver = new HomeViewModelObserver(viewModel, 1);
                    request.getClass();
                    // The HomeViewModelObserver runs when the request is subscribed, and the
                    // result is delivered on the Android main thread.
                    Single observed = request.doOnSubscribe(homeViewModelObserver).observeOn(AndroidSchedulers.mainThread());
                    HomeResultHandler homeResultHandler = new HomeResultHandler(viewModel, 3);
                    CloudDataHandler cloudDataHandler = new CloudDataHandler(viewModel, 3);
                    // Success values go to HomeResultHandler and errors go to CloudDataHandler,
                    // both bound to the same view model.
                    observed.subscribe(homeResultHandler::accept, cloudDataHandler::accept);
                    return;
                }
                return;
            default:
                // Any type other than 0 to 3 lands here and expects a ParkingInfo; a null value is
                // stored as is before the UI refresh.
                mapFragment.parkingInfo = (ParkingInfo) obj;
                mapFragment.refreshUi();
        }
    }
}
