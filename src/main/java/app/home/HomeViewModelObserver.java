/*
 * An RxJava Consumer whose action on StartupViewModel is picked by kind. Kinds 0, 1 and every
 * value outside 1 to 4 take a Disposable and hand it to the view model's disposables container.
 * Kind 2 handles the loaded user profile, and kinds 3 and 4 handle errors. The profile branch
 * either signs the user out and opens phone verification, or resets the navigation events, loads
 * config and avatar, and tags analytics with the onboarding status.
 */
package app.home;

import com.galmetia.goshare.MainApplication;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.model.UserProfile;
import app.result2.Resource;
import app.util.Analytics;
import app.util.AppUtils;

public final class HomeViewModelObserver implements io.reactivex.functions.Consumer {
    public final StartupViewModel viewModel;
    public final int kind;

    public HomeViewModelObserver(StartupViewModel startupViewModel, int i2) {
        this.kind = i2;
        this.viewModel = startupViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int i2 = this.kind;
        StartupViewModel startupViewModel = this.viewModel;
        switch (i2) {
            case 0: {
                io.reactivex.disposables.Disposable d = (io.reactivex.disposables.Disposable) obj;
                startupViewModel.disposables.removeAndDispose(d);
                startupViewModel.disposables.add(d);
                break;
            }
            case 1: {
                io.reactivex.disposables.Disposable d2 = (io.reactivex.disposables.Disposable) obj;
                startupViewModel.disposables.removeAndDispose(d2);
                startupViewModel.disposables.add(d2);
                break;
            }
            case 2: {
                Resource<UserProfile> resource = (Resource) obj;
                PreferenceHelper preferenceHelper = startupViewModel.preferenceHelper;
                // Status 100 takes the sign-out path. Every other value goes on with the normal
                // start-up loads.
                if (preferenceHelper.getUserStatus() == 100) {
                    // The account is no longer valid: sign out and ask for the phone again
                    AppUtils.clearUserData(startupViewModel.sessionManager, preferenceHelper);
                    // This starts from the application context, because this consumer holds no
                    // activity.
                    MainApplication.context.startActivity(AppUtils.createPhoneVerificationIntent(MainApplication.context));
                } else {
                    startupViewModel.navigationDoneLiveData.setValue(null);
                    startupViewModel.closeLiveData.setValue(null);
                    UserProfile data = resource.data;
                    // A null or disabled profile skips the privacy flag and push registration, but
                    // config and avatar still load below.
                    if (data != null && data.enabled) {
                        startupViewModel.privacyAcceptedLiveData.setValue(Boolean.TRUE);
                        // (was onPrivacyAccepted) An enabled account registers this device for pushes.
                        startupViewModel.accountRepository.syncFcmToken();
                    }
                    startupViewModel.loadConfigInfo();
                    startupViewModel.syncAvatar();
                    // The property is set on every profile that does not sign out, so analytics
                    // always carries the latest onboarding state.
                    boolean verified = AppUtils.isOnboardingComplete(preferenceHelper);
                    FirebaseAnalytics firebaseAnalytics = Analytics.firebaseAnalytics;
                    if (verified) {
                        firebaseAnalytics.setUserProperty("status", "verified");
                    } else {
                        firebaseAnalytics.setUserProperty("status", "not_verified");
                    }
                }
                break;
            }
            case 3: {
                Throwable t = (Throwable) obj;
                String.valueOf(t);
                // On this failure only a null value is emitted on emptyEventLiveData, and the
                // throwable itself is not kept.
                startupViewModel.emptyEventLiveData.setValue(null);
                break;
            }
            case 4: {
                Throwable t2 = (Throwable) obj;
                String.valueOf(t2);
                // The flag is reset so that it does not stay true after a failed download.
                startupViewModel.animDownloading = false;
                break;
            }
            default: {
                io.reactivex.disposables.Disposable d3 = (io.reactivex.disposables.Disposable) obj;
                startupViewModel.disposables.removeAndDispose(d3);
                startupViewModel.disposables.add(d3);
                break;
            }
        }
    }
}
