package app.home;

import android.content.Context;
import android.content.SharedPreferences;

import com.galmetia.goshare.MainApplication;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import api.response.StartupResponse;
import api.response.WebLinkListResponse;

import app.api.AnimApi;
import app.api.AppInfoApi;
import app.api.DynamicLinkApi;
import app.api.PaymentApi;
import app.api.PromotionApi;
import app.api.UserApi;

import app.callbacks2.DispatchAdapter;
import app.callbacks2.ErrorHandler;
import app.callbacks2.MultiCallback;

import app.helpcenter.MessagingLauncher;

import app.model.CubeToggle;
import app.model.EventInfo;
import app.model.FeatureToggle;
import app.model.Message2;
import app.model.PopupInfo;
import app.model.PresignedUpload;
import app.model.Rule;
import app.model.TripSchedule;
import app.model.WebLink;

import app.result2.Resource;

import app.scooter.data.ScooterDao;

import app.service.AppInfoProvider;
import app.service.AuthService;
import app.service.AvatarUploadCallable;
import app.service.DynamicLinkHolder;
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

import logging.LogConsumer;

/**
 * View model for the startup screen. Each SingleEventLiveData field carries one kind of result to
 * the screen. The helper objects are built in the constructor from the injected PreferenceHelper
 * and API interfaces.
 */
public final class StartupViewModel extends DisposableViewModel {

    public static final int STATE_IDLE = 0;

    /**
     * Holds the subscription created by the latest startTimeout call. The previous one is passed
     * to ej.b_2.b before this field is overwritten.
     */
    public hj.f_2 timeoutSubscription;
    public final DynamicLinkHolder languageRepository;
    public final LogTagHolder animRepository;
    public final AuthService configRepository;
    public final AppInfoProvider cacheRepository;
    public final FcmTokenSync accountRepository;
    public final ScooterDao sessionManager;
    /**
     * Starts as an empty StartupResponse rather than null, so applyEventResponse takes its
     * non-null branch until something assigns null here.
     */
    public StartupResponse cachedResponse = new StartupResponse();
    public final VehicleLogHolder profileRepository;
    public final PaymentApi apiService;
    public final SingleEventLiveData<Boolean> firstBooleanLiveData = new SingleEventLiveData<>();
    public final SingleEventLiveData<CubeToggle> bannerLiveData = new SingleEventLiveData<>();
    public final SingleEventLiveData<PopupInfo> popupLiveData = new SingleEventLiveData<>();
    public final SingleEventLiveData<FeatureToggle> featureToggleLiveData = new SingleEventLiveData<>();
    public final SingleEventLiveData<Void> emptyEventLiveData = new SingleEventLiveData<>();
    public final SingleEventLiveData<Void> closeLiveData = new SingleEventLiveData<>();
    public final SingleEventLiveData<List<WebLink>> itemsLiveData = new SingleEventLiveData<>();
    public final SingleEventLiveData<DialogText> announcementLiveData = new SingleEventLiveData<>();
    /**
     * Copied from cachedResponse in applyEventResponse and read by postAnnouncement.
     */
    public Message2 announcementResponse;
    public final SingleEventLiveData<Boolean> loadingStateLiveData = new SingleEventLiveData<>();
    public final SingleEventLiveData<Void> refreshLiveData = new SingleEventLiveData<>();
    public final SingleEventLiveData<Boolean> privacyAcceptedLiveData = new SingleEventLiveData<>();
    public final SingleEventLiveData<Void> navigationDoneLiveData = new SingleEventLiveData<>();
    public final SingleEventLiveData<Resource<String>> stringResultLiveData = new SingleEventLiveData<>();
    public final SingleEventLiveData<Resource<TripSchedule>> resultLiveData = new SingleEventLiveData<>();
    public final PreferenceHelper preferenceHelper;
    public final SingleEventLiveData<StartupResponse> eventLiveData = new SingleEventLiveData<>();
    /**
     * Set to true before an event animation request starts, so later applyEventResponse calls skip
     * the request while it stays true.
     */
    public boolean animDownloading;
    public final SingleEventLiveData<Boolean> forceUpdateLiveData = new SingleEventLiveData<>();

    /**
     * All five helpers share the same PreferenceHelper. paymentApi is used twice: AuthService gets
     * it, and it is also kept as apiService for loadConfigInfo.
     */
    public StartupViewModel(PreferenceHelper preferences, FcmTokenSync accountRepo, UserApi userApi, PaymentApi paymentApi, PromotionApi promotionApi, AnimApi animApi, AppInfoApi appInfoApi, DynamicLinkApi dynamicLinkApi, ScooterDao scooterDao) {
        // instance created and not kept
        new SingleEventLiveData<>();
        this.preferenceHelper = preferences;
        this.accountRepository = accountRepo;

        this.configRepository = new AuthService(preferences, paymentApi, userApi);
        this.sessionManager = scooterDao;
        this.apiService = paymentApi;
        this.profileRepository = new VehicleLogHolder(preferences, promotionApi);
        this.animRepository = new LogTagHolder(preferences, animApi);
        this.cacheRepository = new AppInfoProvider(preferences, appInfoApi);
        this.languageRepository = new DynamicLinkHolder(preferences, dynamicLinkApi);
    }

    /**
     * Posts exactly one value per call. A non-empty message gives StopServiceText, a null or empty
     * message gives EmptyDialogText, and a missing announcementResponse gives an error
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
        // Read before the request is built, so the handler sees the value as it was when loading
        // began.
        boolean hasCachedValue = preferenceHelper.hasCachedValue();

        aj.d_2 session = configRepository.fetchSession();
        new jj.e_2<>(session, new AnnouncementHandler(this, 0))
                .f(bj.a_2.a())
                .a(new hj.f_2<>(
                   new PlanStatusHandler(this, hasCachedValue, 0),
                   new HomeResultHandler(this, 1)));
    }

    public final void refreshConfig() {
        // Without a refresh token nothing is requested and no LiveData is posted.
        if (!AppUtils.hasRefreshToken(preferenceHelper)) return;
        // Combines the sessionTask and fetchSession results through DispatchAdapter(26) into one
        // value for the handlers.
        aj.d_2 zip = aj.d_2.b(configRepository.sessionTask(), configRepository.fetchSession(), new DispatchAdapter(26));
        new jj.e_2<>(zip, new AnnouncementHandler(this, 4)).f(bj.a_2.a()).a(new hj.f_2<>(
                new HomeViewModelObserver(this, 2),
                new HomeResultHandler(this, 5)));
    }

    public final void launchStartup(Context context) {
        // The loading flag goes up first. The no-token branch clears it at once, and the token
        // branch leaves clearing to its handlers.
        loadingStateLiveData.setValue(Boolean.TRUE);
        if (AppUtils.hasRefreshToken(preferenceHelper)) {
            jj.c_2 sessionTask = configRepository.sessionTask();
            new jj.e_2<>(sessionTask, new AnnouncementHandler(this, 3)).f(bj.a_2.a()).a(new hj.f_2<>(
                    new UserInfoHandler(this, context, 0),
                    new HomeResultHandler(this, 4)));
         } else {
            MessagingLauncher.show(context, null, null);
            loadingStateLiveData.setValue(Boolean.FALSE);
        }
     }

    public final void applyEventResponse() {
        // Posted first, even when cachedResponse is null.
        eventLiveData.setValue(cachedResponse);

        if (cachedResponse != null) {
            Rule rule = cachedResponse.getRule();
            announcementResponse = cachedResponse.getMessage();
            // Only rule values 1 and 2 produce a ForceUpdateText carrying that value. A missing
            // rule or any other value, for example 3, falls back to postAnnouncement.
            if (rule == null || (rule.getRule() != 1 && rule.getRule() != 2)) {
                postAnnouncement();
            } else {
                announcementLiveData.setValue(new ForceUpdateText(rule.getRule()));
            }

            WebLinkListResponse webLinkListResponse = cachedResponse.getWebLinks();
            List<WebLink> webLinks = new ArrayList<>();
            // Without web links nothing is posted here. Only a null response posts an empty list.
            if (webLinkListResponse != null) {
                itemsLiveData.setValue(webLinkListResponse.getItems());
            }

            String buttonLabel;
            EventInfo event = cachedResponse.getEvent();
            if (event != null) {
                // download the event animation only when it differs from the stored one
                if (!event.getId().equalsIgnoreCase(preferenceHelper.prefs.getString("pref_key_event_anim_id", ""))) {
                    if (!animDownloading) {
                        animDownloading = true;
                        String eventId = event.getId();
                        LogTagHolder logTagHolder = animRepository;
                        buttonLabel = logTagHolder.prefs.getAuthorizationHeader();
                        aj.d_2 animation = logTagHolder.api.getAnimation(buttonLabel, eventId, 1).i(qj.a_2.b).c(new DispatchAdapter(11));
                        new jj.e_2<>(animation, new HomeResultHandler(this, 7)).c(new CloudDataHandler(this, 5)).f(bj.a_2.a()).a(new hj.f_2<>(
                                new MultiCallback(7, this, event),
                                new HomeViewModelObserver(this, 4)));
                    }
                }
            } else {
                // With no event, the stored animation id and expiry time are reset before the
                // cache-clearing task runs. Each call creates its own single-thread executor.
                preferenceHelper.prefs.edit().putString("pref_key_event_anim_id", "").apply();
                preferenceHelper.prefs.edit().putLong("pref_key_event_anim_expired_time", 0L).apply();

                Executors.newSingleThreadExecutor().execute(new CacheClearTask());
            }

            CubeToggle cubeToggle = cachedResponse.getCubeToggle();
            CubeToggle data = cubeToggle;
            // A missing toggle is replaced by a disabled default, so observers always receive a
            // non-null CubeToggle.
            if (data == null) {
                cubeToggle = new CubeToggle();
                data = cubeToggle;
                cubeToggle.disableCube();
            }
            bannerLiveData.setValue(data);

            FeatureToggle featureToggle = cachedResponse.getFeatureToggle();
            FeatureToggle data2 = featureToggle;
            // Same rule as the cube toggle: observers never receive null here.
            if (data2 == null) {
                featureToggle = new FeatureToggle();
                data2 = featureToggle;
                featureToggle.disable();
            }
            featureToggleLiveData.setValue(data2);
        } else {
            // A null response still gives the screen an error text and an empty list, so both
            // observers get a value.
            announcementLiveData.setValue(new MessageOnlyText("Failed to get response with null response"));
            itemsLiveData.setValue(new ArrayList<>());
        }
    }

    /**
     * Stores "pro" as the flavor when none is stored. Any other stored flavor clears user data
     * before "pro" is written.
     */
    public final void migratePreferences() {
        SharedPreferences prefs = preferenceHelper.prefs;
        if (prefs.getString("pref_key_env_flavor", "").isEmpty()) {
            prefs.edit().putString("pref_key_env_flavor", "pro").apply();
        } else if (!prefs.getString("pref_key_env_flavor", "").equalsIgnoreCase("pro")) {
            AppUtils.clearUserData(sessionManager, preferenceHelper);
            prefs.edit().putString("pref_key_env_flavor", "pro").apply();
        }
        // A change of language code clears the HTTP cache before the new code is stored.
        if (!prefs.getString("pref_key_language", "").equalsIgnoreCase(AppUtils.getLanguageCode())) {
            AppUtils.clearHttpCache(MainApplication.context);
            String languageCode = AppUtils.getLanguageCode();
            prefs.edit().putString("pref_key_language", languageCode).apply();
        }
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
            // Posted on every path that reaches this branch, whether or not refreshConfig ran.
            privacyAcceptedLiveData.setValue(Boolean.FALSE);
        }
    }

    public final void startTimeout() {
        hj.f_2 callbackObserver = timeoutSubscription;
        if (callbackObserver != null) {
            ej.b_2.b(callbackObserver);
        }
        // The timeout length is 35 seconds.
        jj.w_2 timer = aj.d_2.j(35L, TimeUnit.SECONDS);
        aj.d_2 single = new jj.e_2<>(timer, new CloudDataHandler(this, 1)).i(qj.a_2.b).f(bj.a_2.a());
        hj.f_2 disposable = new hj.f_2<>(new AnnouncementHandler(this, 1), new ErrorHandler(17));
        single.a(disposable);
         timeoutSubscription = disposable;
     }

     /**
      * With no local avatar file, a presigned upload is requested. With a file and the uploaded
      * flag false, the file is uploaded.
      */
     public final void syncAvatar() {
         File file = new File(AppUtils.getAvatarPath(MainApplication.context));
         AuthService authService = configRepository;
         if (!file.exists()) {
             String authorizationHeader = authService.prefs.getAuthorizationHeader();
             aj.d_2<sl.b0_2<PresignedUpload>> presignedUpload = authService.api.getPresignedUpload(authorizationHeader);
             aj.i_2 ioScheduler = qj.a_2.b;
             aj.d_2 mapped = presignedUpload.i(ioScheduler).c(new ErrorHandler(15));
             new jj.e_2<>(mapped, new HomeResultHandler(this, 6)).c(new CloudDataHandler(this, 4)).i(ioScheduler).f(bj.a_2.a()).a(new hj.f_2<>(new AnnouncementHandler(this, 6), new HomeViewModelObserver(this, 3)));
        } else if (!preferenceHelper.prefs.getBoolean("pref_key_avatar_uploaded", true)) {
            String fileName = AppUtils.getAvatarPath(MainApplication.context);
            AvatarUploadCallable upload = new AvatarUploadCallable(authService, fileName);
            jj.c_2 uploadTask = new jj.c_2<>(upload);
            aj.d_2 single = new jj.e_2<>(uploadTask, new HomeViewModelObserver(this, 5)).f(bj.a_2.a());
            single.a(new hj.f_2<>(new LogConsumer(22), new DispatchAdapter(27)));
        }
    }

    /**
     * Uses apiService, the PaymentApi passed to the constructor.
     */
    public final void loadConfigInfo() {
        String authorizationHeader = preferenceHelper.getAuthorizationHeader();
        apiService.getConfigInfo(authorizationHeader).f(bj.a_2.a()).i(qj.a_2.b).a(new hj.f_2<>(
                new AnnouncementHandler(this, 5),
                new ErrorHandler(18)));
    }
}
