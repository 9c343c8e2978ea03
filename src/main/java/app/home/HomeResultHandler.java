/*
 * Consumer for StartupViewModel whose branch number picks one reaction to trip, popup, user-info
 * or subscription events. Branch 3 sorts PopupInfo items by priority and publishes through
 * settingsLiveData the first item that has payment method 1 and an id that differs from the stored
 * promotion id, provided the stored payment method is 0. Before publishing, it downloads the
 * item's image unless there is no image URL or the file is already on disk. Branches 2, 6, 7 and 8
 * register Disposables, and the image download passes branch 8 to doOnSubscribe.
 */
package app.home;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.disposable.DisposableGroup;
import app.result2.LoadState;
import app.model.PopupInfo;
import app.model.TripSchedule;
import app.result2.Resource;
import app.service.ImageUploader;
import lifecycle.SingleEventLiveData;
import logging.Logger2;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

import com.galmetia.goshare.MainApplication;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class HomeResultHandler implements Consumer {

    // Selects which callback this instance performs.
    public final int branch;

    /**
     * View model that every branch updates; branch 3 also reads its preferences and profile
     * repository.
     */
    public final StartupViewModel viewModel;


    public HomeResultHandler(StartupViewModel startupViewModel, int i) {

        branch = i;

        viewModel = startupViewModel;

    }


    @Override
    public final void accept(Object obj) {

        String paymentId;

        switch (branch) {

            case 0:

                StartupViewModel summaryViewModel = viewModel;

                Resource resource = (Resource) obj;

                if (resource.hasData()) {

                    // On success the TripSchedule is wrapped in a new success Resource; on failure
                    // only the error code is kept, with an empty message.
                    summaryViewModel.resultLiveData.setValue(Resource.success((TripSchedule) resource.data));

                    return;

                } else {

                    summaryViewModel.resultLiveData.setValue(Resource.error(resource.errorCode, "", null));

                    return;

                }

            case 1:

                StartupViewModel pinCodeViewModel = viewModel;

                Throwable th = (Throwable) obj;

                Objects.toString(th);

                // A failure still signals navigation as done, by posting null.
                pinCodeViewModel.navigationDoneLiveData.setValue(null);

                return;

            case 2:

                StartupViewModel paymentViewModel = viewModel;

                Disposable subscriptionHandle = (Disposable) obj;

                DisposableGroup disposableGroup = paymentViewModel.disposables;

                disposableGroup.removeAndDispose(subscriptionHandle);

                disposableGroup.add(subscriptionHandle);

                return;

            case 3:

                StartupViewModel paymentViewModel2 = viewModel;

                Resource resource2 = (Resource) obj;

                if (resource2.hasData()) {

                    // Unchecked cast: the payload is assumed to be a list of PopupInfo.
                    List<PopupInfo> list = (List) resource2.data;

                    if (list != null) {

                        // Sorts in ascending popUpPriority, changing the list held by the Resource
                        // in place; for example, priorities 3.0, 1.0, 2.0 are visited as 1.0, 2.0,
                        // 3.0.
                        Collections.sort(list, new PriorityComparator());

                        for (PopupInfo popupInfo : list) {

                            // Items whose payment method is not 1 are skipped. So is an item whose
                            // id matches the stored promotion id (ignoring case), or any item
                            // while the stored payment method is not 0.
                            if (popupInfo.getPaymentMethod() == 1) {

                                paymentId = popupInfo.getId();

                                PreferenceHelper preferenceHelper = paymentViewModel2.preferenceHelper;

                                if (!paymentId.equalsIgnoreCase(preferenceHelper.prefs.getString("pref_key_linepay_promotion_id", "")) && preferenceHelper.getPaymentMethod() == 0) {

                                    SingleEventLiveData<PopupInfo> singleEventLiveData = paymentViewModel2.settingsLiveData;

                                    // An item with no image URL is published at once without
                                    // changing enabled, and its id is stored so the same id fails
                                    // the check next time.
                                    if (popupInfo.getImgDownloadUrl() == null || popupInfo.getImgDownloadUrl().isEmpty()) {

                                        singleEventLiveData.setValue(popupInfo);

                                        preferenceHelper.setLinepayPromotionId(popupInfo.getId());

                                        return;

                                    }

                                    // A downloaded promotion image is kept in the app's files directory as <id>.png.
                                    Context context = MainApplication.context;

                                    // A file already on disk sets enabled and publishes without a
                                    // download. A null application context skips this check and
                                    // falls through to the download.
                                    if (context != null && new File(context.getFilesDir().getAbsolutePath() + File.separator + popupInfo.getId() + ".png").exists()) {

                                        popupInfo.enabled = true;

                                        singleEventLiveData.setValue(popupInfo);

                                        preferenceHelper.setLinepayPromotionId(popupInfo.getId());

                                        return;

                                    }

                                    // The download runs on the io scheduler, and a Handler-backed
                                    // scheduler delivers the result on the main looper, so both
                                    // callbacks run on the main thread. ImageUploader also
                                    // receives the promotion id stored before this item.
                                    Observable.create(new ImageUploader(paymentViewModel2.profileRepository, popupInfo.getImgDownloadUrl(), popupInfo.getId(), preferenceHelper.prefs.getString("pref_key_linepay_promotion_id", ""))).firstOrError().doOnSubscribe(new HomeResultHandler(paymentViewModel2, 8)).subscribeOn(Schedulers.io()).observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post)).subscribe(new ConsumerSingleObserver<Resource>(
                                            // Was ResultHandler kind 3: both outcomes publish the popup and store its
                                            // id; only success turns on enabled.
                                            imageResult -> {
                                                if (imageResult.status == LoadState.SUCCESS) {
                                                    popupInfo.enabled = true;
                                                }
                                                paymentViewModel2.settingsLiveData.setValue(popupInfo);
                                                preferenceHelper.setLinepayPromotionId(popupInfo.getId());
                                            },
                                            // Was MultiCallback kind 8: on the error path the popup is still
                                            // posted and its id saved as the promotion id.
                                            error -> {
                                                Objects.toString(error);
                                                paymentViewModel2.settingsLiveData.setValue(popupInfo);
                                                preferenceHelper.setLinepayPromotionId(popupInfo.getId());
                                            }));

                                    // Returns before the download finishes; the popup is published
                                    // later from one of the two callbacks.
                                    return;

                                }

                            }

                        }

                        // A non-null list with no qualifying item leaves settingsLiveData
                        // unchanged.
                        return;

                    }

                }

                // A failed Resource or a null list publishes null.
                paymentViewModel2.settingsLiveData.setValue(null);

                return;

            case 4:

                StartupViewModel startupViewModel = viewModel;

                Throwable th2 = (Throwable) obj;

                // Branch 4 and every unlisted number both log the user-info error and turn the
                // loading state off.
                Logger2.info("fetchUserInfo onError: " + th2);

                startupViewModel.loadingStateLiveData.setValue(false);

                return;

            case 5:

                StartupViewModel startupViewModel2 = viewModel;

                Throwable th3 = (Throwable) obj;

                Objects.toString(th3);

                // After a failure, navigation is still signalled, and then config info loads and
                // the avatar syncs, in that order.
                startupViewModel2.navigationDoneLiveData.setValue(null);

                startupViewModel2.loadConfigInfo();

                startupViewModel2.syncAvatar();

                return;

            case 6:

                StartupViewModel startupViewModel3 = viewModel;

                Disposable subscriptionHandle2 = (Disposable) obj;

                DisposableGroup disposableGroup2 = startupViewModel3.disposables;

                // Branches 2, 6, 7 and 8 all pass the handle to removeAndDispose and then to add
                // on the shared group.
                disposableGroup2.removeAndDispose(subscriptionHandle2);

                disposableGroup2.add(subscriptionHandle2);

                return;

            case 7:

                StartupViewModel startupViewModel4 = viewModel;

                Disposable subscriptionHandle3 = (Disposable) obj;

                DisposableGroup disposableGroup3 = startupViewModel4.disposables;

                disposableGroup3.removeAndDispose(subscriptionHandle3);

                disposableGroup3.add(subscriptionHandle3);

                return;

            case 8:

                StartupViewModel startupViewModel5 = viewModel;

                Disposable subscriptionHandle4 = (Disposable) obj;

                DisposableGroup disposableGroup4 = startupViewModel5.disposables;

                disposableGroup4.removeAndDispose(subscriptionHandle4);

                disposableGroup4.add(subscriptionHandle4);

                return;

            default:

                StartupViewModel startupViewModel6 = viewModel;

                Throwable th4 = (Throwable) obj;

                Logger2.info("fetchUserInfo onError: " + th4);

                startupViewModel6.loadingStateLiveData.setValue(false);

                return;

        }

    }

}
