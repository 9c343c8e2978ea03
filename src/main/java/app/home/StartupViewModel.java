/*
 * Runs app start-up behind a view model: it migrates stored preferences, checks for a refresh
 * token, and starts network calls through helper services that the constructor builds from the
 * injected APIs. Each request is an RxJava Single whose outcome goes to a handler object, mostly
 * after observeOn moves it to the main thread, and results reach the screen through one-shot
 * SingleEventLiveData fields. applyEventResponse turns the cached start-up data into announcement,
 * force-update, link-list, banner and feature-toggle events, and keeps the stored event animation
 * in step with the event it names. Fields such as announcementResponse, animDownloading and
 * timeoutSubscription carry state from one of these calls to the next.
 */
package app.home;

import android.content.Context;
import android.content.SharedPreferences;

import com.galmetia.goshare.MainApplication;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import info.AppInfo;
import api.response.WebLinkListResponse;

import api.AppInfoApi;
import api.LogApi;
import app.api.DynamicLinkApi;
import app.api.PaymentApi;
import app.api.PromotionApi;
import app.api.UserApi;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import app.helpcenter.MessagingLauncher;

import app.model.CubeToggle;
import app.model.EventInfo;
import app.model.FeatureToggle;
import app.model.Message2;
import app.model.PopupInfo;
import app.model.PresignedUpload;
import app.model.Rule;
import app.model.TripSchedule;
import app.model.UserPayment;
import app.model.WebLink;

import app.result2.LoadState;
import app.result2.Resource;

import app.scooter.data.ScooterDao;

import app.service.AppInfoProvider;
import app.service.AuthService;
import app.service.ProfileLoader;
import app.service.FcmTokenSync;
import app.service.LogTagHolder;
import app.service.VehicleLogHolder;

import app.util.AppUtils;

import dialogtext.DialogText;
import dialogtext.EmptyDialogText;
import dialogtext.ForceUpdateText;
import dialogtext.MessageOnlyText;
import dialogtext.StopServiceText;

import lifecycle.DisposableViewModel;
import lifecycle.SingleEventLiveData;

import logging.Logger2;

import repository.LanguageRepository;

public final class StartupViewModel extends DisposableViewModel {

    public static final int STATE_IDLE = 0;

    /**
     * Holds the subscription created by the latest startTimeout call. The previous one is passed
     * to dispose before this field is overwritten.
     */
    public Disposable timeoutSubscription;
    /**
     * The five helper fields below are built in the constructor from the shared PreferenceHelper
     * and one or two APIs each; accountRepository, sessionManager and apiService are kept as
     * injected.
     */
    public final LanguageRepository languageRepository;
    public final LogTagHolder animRepository;
    /**
     * Built from preferences, paymentApi and userApi; it serves sessionTask, fetchSession and the
     * avatar calls in syncAvatar.
     */
    public final AuthService configRepository;
    public final AppInfoProvider cacheRepository;
    public final FcmTokenSync accountRepository;
    public final ScooterDao sessionManager;
    /**
     * Starts as an empty AppInfo (the start-up data) rather than null, so applyEventResponse takes its
     * non-null branch until something assigns null here.
     */
    public AppInfo cachedResponse = new AppInfo();
    public final VehicleLogHolder profileRepository;
    public final PaymentApi apiService;
    public final SingleEventLiveData<Boolean> firstBooleanLiveData = new SingleEventLiveData<>();
    public final SingleEventLiveData<CubeToggle> bannerLiveData = new SingleEventLiveData<>();
    public final SingleEventLiveData<PopupInfo> popupLiveData = new SingleEventLiveData<>();
    /**
     * The LINE Pay promotion popup to show (null when there is none or its request failed).
     */
    public final SingleEventLiveData<PopupInfo> settingsLiveData = new SingleEventLiveData<>();
    public final SingleEventLiveData<FeatureToggle> featureToggleLiveData = new SingleEventLiveData<>();
    public final SingleEventLiveData<Void> emptyEventLiveData = new SingleEventLiveData<>();
    public final SingleEventLiveData<Void> closeLiveData = new SingleEventLiveData<>();
    public final SingleEventLiveData<List<WebLink>> itemsLiveData = new SingleEventLiveData<>();
    public final SingleEventLiveData<DialogText> announcementLiveData = new SingleEventLiveData<>();
    /**
     * Set from cachedResponse.getMessage() in applyEventResponse and read by postAnnouncement, so
     * postAnnouncement reflects the last applied response.
     */
    public Message2 announcementResponse;
    public final SingleEventLiveData<Boolean> loadingStateLiveData = new SingleEventLiveData<>();
    public final SingleEventLiveData<Void> refreshLiveData = new SingleEventLiveData<>();
    public final SingleEventLiveData<Boolean> privacyAcceptedLiveData = new SingleEventLiveData<>();
    public final SingleEventLiveData<Void> navigationDoneLiveData = new SingleEventLiveData<>();
    public final SingleEventLiveData<Resource<String>> stringResultLiveData = new SingleEventLiveData<>();
    public final SingleEventLiveData<Resource<TripSchedule>> resultLiveData = new SingleEventLiveData<>();
    public final PreferenceHelper preferenceHelper;
    public final SingleEventLiveData<AppInfo> eventLiveData = new SingleEventLiveData<>();
    /**
     * Set true just before an event animation download starts and reset by that download's success
     * callback, so a second applyEventResponse in the meantime starts no second download.
     */
    public boolean animDownloading;
    public final SingleEventLiveData<Boolean> forceUpdateLiveData = new SingleEventLiveData<>();

    public StartupViewModel(PreferenceHelper preferences, FcmTokenSync accountRepo, UserApi userApi, PaymentApi paymentApi, PromotionApi promotionApi, LogApi animApi, AppInfoApi appInfoApi, DynamicLinkApi dynamicLinkApi, ScooterDao scooterDao) {
        // instance created and not kept
        new SingleEventLiveData<>();
        this.preferenceHelper = preferences;
        this.accountRepository = accountRepo;

        // AuthService and VehicleLogHolder both receive the same preferences object, so they read
        // the same stored authorization header.
        this.configRepository = new AuthService(preferences, paymentApi, userApi);
        this.sessionManager = scooterDao;
        this.apiService = paymentApi;
        this.profileRepository = new VehicleLogHolder(preferences, promotionApi);
        this.animRepository = new LogTagHolder(preferences, animApi);
        this.cacheRepository = new AppInfoProvider(preferences, appInfoApi);
        this.languageRepository = new LanguageRepository(preferences, dynamicLinkApi);
    }

    /**
     * Chooses one of three dialog texts: a non-empty message gives StopServiceText, a present
     * response with a null or empty message gives EmptyDialogText, and no response gives an error
     * MessageOnlyText.
     */
    public final void postAnnouncement() {
        if (announcementResponse != null) {
             String message = announcementResponse.getMessage();
             if (message != null && !message.isEmpty()) {
                 announcementLiveData.setValue(new StopServiceText(message));
                 return;
             }
             announcementLiveData.setValue(new EmptyDialogText());
            return;
        }
        announcementLiveData.setValue(new MessageOnlyText("Failed to get announcement with null response"));
    }

    public final void loadSettings() {
        // Read before the request starts, so PlanStatusHandler learns whether a value was cached
        // before this fetch could change it.
        boolean hasCachedValue = preferenceHelper.hasCachedValue();

        Single<Resource<UserPayment>> session = configRepository.fetchSession();
        session.doOnSubscribe(new AnnouncementHandler(this, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsumerSingleObserver<>(
                   new PlanStatusHandler(this, hasCachedValue, 0),
                   new HomeResultHandler(this, 1)));
    }

    /**
     * Does nothing without a refresh token. Single.zip subscribes to both requests and emits only
     * when both succeed; if either fails, the error goes to HomeResultHandler instead of
     * HomeViewModelObserver.
     */
    public final void refreshConfig() {
        if (!AppUtils.hasRefreshToken(preferenceHelper)) return;
        // Combines the sessionTask and fetchSession results into one value for the handlers.
        // Was DispatchAdapter kind 26: the profile result goes on; the session's settings are
        // already stored by fetchSession.
        Single<Object> zip = Single.zip(configRepository.sessionTask(), configRepository.fetchSession(), (profile, session) -> profile);
        zip.doOnSubscribe(new AnnouncementHandler(this, 4)).observeOn(AndroidSchedulers.mainThread()).subscribe(new ConsumerSingleObserver<>(
                new HomeViewModelObserver(this, 2),
                new HomeResultHandler(this, 5)));
    }

    /**
     * Shows the loading state first. With a refresh token it runs sessionTask and leaves the rest
     * to UserInfoHandler; without one it opens MessagingLauncher and clears the loading state at
     * once.
     */
    public final void launchStartup(Context context) {
        loadingStateLiveData.setValue(Boolean.TRUE);
        if (AppUtils.hasRefreshToken(preferenceHelper)) {
            Single<Object> sessionTask = configRepository.sessionTask();
            sessionTask.doOnSubscribe(new AnnouncementHandler(this, 3)).observeOn(AndroidSchedulers.mainThread()).subscribe(new ConsumerSingleObserver<>(
                    new UserInfoHandler(this, context, 0),
                    new HomeResultHandler(this, 4)));
         } else {
            MessagingLauncher.show(context, null, null);
            loadingStateLiveData.setValue(Boolean.FALSE);
        }
     }

    public final void applyEventResponse() {
        // Posted even when cachedResponse is null, so observers of eventLiveData see every
        // application, including a failed one.
        eventLiveData.setValue(cachedResponse);

        if (cachedResponse != null) {
            Rule rule = cachedResponse.getRule();
            announcementResponse = cachedResponse.getMessage();
            // Only rule values 1 and 2 lead to a force-update dialog carrying that value; any
            // other value, for example 3, or a missing rule falls through to the ordinary
            // announcement.
            if (rule == null || (rule.getRule() != 1 && rule.getRule() != 2)) {
                postAnnouncement();
            } else {
                announcementLiveData.setValue(new ForceUpdateText(rule.getRule()));
            }

            WebLinkListResponse webLinkListResponse = cachedResponse.getWebLinks();
            List<WebLink> webLinks = new ArrayList<>();
            // With a response but no web-link list, itemsLiveData gets nothing; only a null
            // response posts an empty list.
            if (webLinkListResponse != null) {
                itemsLiveData.setValue(webLinkListResponse.getItems());
            }

            String buttonLabel;
            EventInfo event = cachedResponse.getEvent();
            // A present event may trigger an animation download; an absent event clears the stored
            // animation state instead.
            if (event != null) {
                // download the event animation only when it differs from the stored one
                if (!event.getId().equalsIgnoreCase(preferenceHelper.prefs.getString("pref_key_event_anim_id", ""))) {
                    if (!animDownloading) {
                        animDownloading = true;
                        String eventId = event.getId();
                        LogTagHolder logTagHolder = animRepository;
                        // buttonLabel holds the stored authorization header and is sent with the
                        // animation request.
                        buttonLabel = logTagHolder.prefs.getAuthorizationHeader();
                        // Was DispatchAdapter kind 11: this type does not read the error body, so
                        // the error message is always empty.
                        Single<Resource> animation = logTagHolder.api.getAnimation(buttonLabel, eventId, 1).subscribeOn(Schedulers.io())
                                .<Resource>map(response -> response.code() != 200
                                        ? Resource.error(response.code(), "", new EventInfo())
                                        : Resource.success(response.body()));
                        animation.doOnSubscribe(new HomeResultHandler(this, 7)).flatMap(new CloudDataHandler(this, 5)).observeOn(AndroidSchedulers.mainThread()).subscribe(new ConsumerSingleObserver<Object>(
                                // Was MultiCallback kind 7: the event id and expiry are stored only
                                // when the download produced data; animDownloading is cleared
                                // either way.
                                result -> {
                                    // The stored id is what the comparison above checks next time,
                                    // so a matching event is not downloaded again.
                                    if (((Resource) result).hasData()) {
                                        preferenceHelper.prefs.edit().putString("pref_key_event_anim_id", event.getId()).apply();
                                        preferenceHelper.prefs.edit().putLong("pref_key_event_anim_expired_time", event.getExpiredTime()).apply();
                                    }
                                    animDownloading = false;
                                },
                                new HomeViewModelObserver(this, 4)));
                    }
                }
            } else {
                // Resets the id and the expiry so the next event with any id counts as new.
                preferenceHelper.prefs.edit().putString("pref_key_event_anim_id", "").apply();
                preferenceHelper.prefs.edit().putLong("pref_key_event_anim_expired_time", 0L).apply();

                // A fresh single-thread executor runs CacheClearTask off the caller's thread;
                // shutdown lets that submitted task finish and then ends the thread.
                ExecutorService cacheClearExecutor = Executors.newSingleThreadExecutor();
                cacheClearExecutor.execute(new CacheClearTask());
                cacheClearExecutor.shutdown();
            }

            CubeToggle cubeToggle = cachedResponse.getCubeToggle();
            CubeToggle data = cubeToggle;
            // A missing banner toggle is replaced by a new CubeToggle with disableCube applied, so
            // observers never receive null.
            if (data == null) {
                cubeToggle = new CubeToggle();
                data = cubeToggle;
                cubeToggle.disableCube();
            }
            bannerLiveData.setValue(data);

            FeatureToggle featureToggle = cachedResponse.getFeatureToggle();
            FeatureToggle data2 = featureToggle;
            // Same defaulting as the banner: a missing FeatureToggle becomes a new one with
            // disable applied.
            if (data2 == null) {
                featureToggle = new FeatureToggle();
                data2 = featureToggle;
                featureToggle.disable();
            }
            featureToggleLiveData.setValue(data2);
        } else {
            announcementLiveData.setValue(new MessageOnlyText("Failed to get response with null response"));
            itemsLiveData.setValue(new ArrayList<>());
        }
    }

    /**
     * Three steps run in order: the stored flavor is set to "pro", clearing user data first when
     * another value such as "dev" was stored; a changed device language clears the HTTP cache and
     * stores the new code; then the next screen is chosen.
     */
    public final void migratePreferences() {
        SharedPreferences prefs = preferenceHelper.prefs;
        if (prefs.getString("pref_key_env_flavor", "").isEmpty()) {
            prefs.edit().putString("pref_key_env_flavor", "pro").apply();
        } else if (!prefs.getString("pref_key_env_flavor", "").equalsIgnoreCase("pro")) {
            AppUtils.clearUserData(sessionManager, preferenceHelper);
            prefs.edit().putString("pref_key_env_flavor", "pro").apply();
        }
        if (!prefs.getString("pref_key_language", "").equalsIgnoreCase(AppUtils.getLanguageCode())) {
            AppUtils.clearHttpCache(MainApplication.context);
            String languageCode = AppUtils.getLanguageCode();
            prefs.edit().putString("pref_key_language", languageCode).apply();
        }
        // No refresh token, or user status 100, ends navigation straight away. Otherwise an
        // incomplete onboarding starts refreshConfig instead of ending navigation, and in both of
        // these cases privacyAcceptedLiveData gets FALSE after that choice.
        if (!AppUtils.hasRefreshToken(preferenceHelper)) {
            navigationDoneLiveData.setValue(null);
        } else if (preferenceHelper.getUserStatus() == 100) {
            navigationDoneLiveData.setValue(null);
        } else {
            if (!AppUtils.isOnboardingComplete(preferenceHelper)) {
                this.refreshConfig();
            } else {
                navigationDoneLiveData.setValue(null);
            }
            privacyAcceptedLiveData.setValue(Boolean.FALSE);
        }
    }

    /**
     * Disposing the previous subscription first means only the newest 35-second timer can reach
     * AnnouncementHandler, so calling this again restarts the countdown.
     */
    public final void startTimeout() {
        Disposable callbackObserver = timeoutSubscription;
        if (callbackObserver != null) {
            callbackObserver.dispose();
        }
        Single<Long> timer = Single.timer(35L, TimeUnit.SECONDS);
        Single<Long> single = timer.doOnSubscribe(new CloudDataHandler(this, 1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Was ErrorHandler kind 17: the error is only logged.
        ConsumerSingleObserver<Long> disposable = new ConsumerSingleObserver<>(new AnnouncementHandler(this, 1), error -> Logger2.info("timeout: " + error));
        single.subscribe(disposable);
         // ConsumerSingleObserver is itself a Disposable, so the observer doubles as the handle
         // the next call disposes.
         timeoutSubscription = disposable;
     }

     /**
      * With no avatar file on disk, the user image is requested and a non-200 answer becomes an
      * error Resource with null data. With a file whose upload flag is false, the file is uploaded
      * instead. A missing flag counts as true, so then nothing is sent.
      */
     public final void syncAvatar() {
         File file = new File(AppUtils.getAvatarPath(MainApplication.context));
         AuthService authService = configRepository;
         if (!file.exists()) {
             String authorizationHeader = authService.preferences.getAuthorizationHeader();
             Single<Response<PresignedUpload>> presignedUpload = authService.tokenApi.getUserImage(authorizationHeader);
             // Was ErrorHandler kind 15: the answer becomes a Resource (error code, empty message).
             Single<Resource> mapped = presignedUpload.subscribeOn(Schedulers.io()).<Resource>map(response -> response.code() != 200
                     ? Resource.error(response.code(), "", null)
                     : Resource.success(response.body()));
             mapped.doOnSubscribe(new HomeResultHandler(this, 6)).flatMap(new CloudDataHandler(this, 4)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ConsumerSingleObserver<Object>(new AnnouncementHandler(this, 6), new HomeViewModelObserver(this, 3)));
        } else if (!preferenceHelper.prefs.getBoolean("pref_key_avatar_uploaded", true)) {
            String fileName = AppUtils.getAvatarPath(MainApplication.context);
            ProfileLoader upload = new ProfileLoader(authService, fileName);
            // firstOrError takes the first item ProfileLoader emits; if it completes without one,
            // the Single fails and the error consumer logs it.
            Single<Resource<Void>> uploadTask = Observable.create(upload).firstOrError();
            Single<Resource<Void>> single = uploadTask.doOnSubscribe(new HomeViewModelObserver(this, 5)).observeOn(AndroidSchedulers.mainThread());
            // Was LogConsumer kind 22 and DispatchAdapter kind 27: both outcomes are only logged.
            single.subscribe(new ConsumerSingleObserver<>(result -> Logger2.info("avatar upload: " + Objects.toString(result.status)), error -> Logger2.info("avatar upload: " + Objects.toString(error))));
        }
    }

    /**
     * subscribeOn takes effect wherever it appears in the chain, so the request still runs on the
     * io scheduler while the result reaches AnnouncementHandler on the main thread.
     */
    public final void loadConfigInfo() {
        String authorizationHeader = preferenceHelper.getAuthorizationHeader();
        // Was ErrorHandler kind 18: the error is only logged.
        apiService.getConfigInfo(authorizationHeader).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ConsumerSingleObserver<>(
                new AnnouncementHandler(this, 5),
                error -> Logger2.info("config info: " + Objects.toString(error))));
    }
}
