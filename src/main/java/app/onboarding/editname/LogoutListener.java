/*
 * Confirm handler for the logout dialog. It asks the server to unregister the last uploaded FCM
 * token, clears the stored user data and opens the phone verification screen. The unregister call
 * runs on the io scheduler and is not awaited, so local data is cleared right after it starts.
 */
package app.onboarding.editname;

import android.content.Intent;

import app.dialog2.AlertDialogs;
import app.scooter.data.ScooterDao;
import app.service.FcmTokenObserver;
import app.service.FcmTokenSync;
import app.util.AppUtils;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.data.remote.apireqbody.TokenRequestBody;

public final class LogoutListener implements AlertDialogs.ActionCallback {

    public final ProfileFragment profile;

    public LogoutListener(ProfileFragment profile) {
        this.profile = profile;
    }

    @Override
    public void onConfirm() {
        ProfileFragment profile = this.profile;
        EditNameViewModel viewModel = profile.viewModel;
        FcmTokenSync tokenSync = viewModel.fcmTokenSync;

        // Unregister the uploaded FCM token
        PreferenceHelper pref = tokenSync.prefs;
        String token = pref.getUploadedFcmToken();
        // With no uploaded token the server call is skipped, and logout goes straight to clearing
        // local data.
        if (token != null && token.length() > 0) {
            String v2 = pref.getAuthorizationHeader();
            TokenRequestBody body = new TokenRequestBody(token);
            // The authorization header is read before clearUserData runs below; the call's result
            // goes to FcmTokenObserver.
            tokenSync.api.unregisterToken(v2, body)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new FcmTokenObserver(tokenSync));
        }

        // Do clear uer data
        ScooterDao sessionManager = profile.sessionManager;
        PreferenceHelper preferences = profile.preferences;
        AppUtils.clearUserData(sessionManager, preferences);

        Intent intent = AppUtils.createPhoneVerificationIntent(profile.getContext());
        profile.startActivity(intent);

    }

    @Override
    public void onCancel() {
        // Do nothing
    }
}
