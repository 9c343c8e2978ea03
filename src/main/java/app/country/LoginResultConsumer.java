/*
 * Branch-selected Consumer for the login steps of VerificationViewModel. Branch 1 takes the result
 * of the SMS-code token request. On success it stores the tokens, expiry, status and user id in
 * preferences, then either reports the email at once or loads session data and lets
 * VerifyResultConsumer branch 3 post the outcome. On failure it maps the HTTP code to an error on
 * verifyResult. Branches 0 and 3 hand a Disposable to track, branch 2 posts a blank error to
 * countdownResult, and any other value posts a blank error to verifyResult.
 */
package app.country;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import app.model.AuthToken;
import app.result2.Resource;
import app.service.AuthService;
import app.service.FcmTokenSync;

import java.util.Calendar;
import java.util.Objects;

import lifecycle.SingleEventLiveData;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

public final class LoginResultConsumer implements Consumer {
    public final int branch;
    public final VerificationViewModel viewModel;

    public LoginResultConsumer(VerificationViewModel viewModel, int i) {
        this.branch = i;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object obj) {
        // Error code parsed from a 400 or 403 body; stays empty if parsing fails.
        String str = "";
        switch (branch) {
            case 0:
                Disposable disposable = (Disposable) obj;
                viewModel.track(disposable);
                return;
            case 1:
                Resource result = (Resource) obj;
                VerificationViewModel viewModel = this.viewModel;

                String str2;
                SingleEventLiveData<Resource<String>> singleEventLiveData;
                boolean hasData = result.hasData();
                String email;
                int userStatus;
                if (hasData) {
                    // data must be an AuthToken here; verifyCode puts the successful response body
                    // into the Resource.
                    AuthToken token = (AuthToken) result.data;
                    String refreshToken = token.getRefreshToken();
                    PreferenceHelper preferenceHelper = viewModel.preferences;

                    preferenceHelper.setRefreshToken(refreshToken);
                    preferenceHelper.setAccessToken(token.getAccessToken());
                    Calendar instance = Calendar.getInstance();
                    // the access token is treated as expiring 57 minutes from now
                    instance.add(12, 57);
                    // Field 12 is Calendar.MINUTE, so a login at 10:00 saves the epoch millis for
                    // 10:57 as the expiry.
                    preferenceHelper.setAccessTokenExpiredTime(instance.getTimeInMillis());
                    // The status arrives as a string; a non-numeric value throws
                    // NumberFormatException here, after both tokens are already saved.
                    preferenceHelper.setUserStatus(Integer.parseInt(token.getStatus()));
                    str2 = token.getUserName();
                    // The token's user name is what gets stored under the user id key.
                    preferenceHelper.prefs.edit().putString("pref_key_user_id", str2).apply();
                    // Read back through the helper after setUserStatus above, so it reflects the
                    // value just parsed.
                    userStatus = preferenceHelper.getUserStatus();
                    singleEventLiveData = viewModel.verifyResult;
                    // Status 100 takes the email path and reports the email; any other status
                    // fetches session data first.
                    if (userStatus == 100) {
                        preferenceHelper.setEmail(token.getEmail());
                        // Email state is 0 for an empty email and 1 otherwise; getEmail must not
                        // return null here or isEmpty throws.
                        if (token.getEmail().isEmpty()) {
                            userStatus = 0;
                        } else {
                            userStatus = 1;
                        }
                        preferenceHelper.setEmailState(userStatus);
                        // Zeroing the expiry time overrides the 57-minute value stored above.
                        preferenceHelper.setAccessTokenExpiredTime(0L);
                        // Success carries the email, possibly empty, as its value.
                        singleEventLiveData.setValue(Resource.success(token.getEmail()));
                    } else {
                        AuthService loginService = viewModel.loginRepository;
                        Single fetchSession = loginService.sessionTask();
                        Single single = loginService.fetchSession();
                        // Both calls must come back; the profile decides the outcome, and the
                        // payment settings are saved by fetchSession on their own.
                        Single zipped = Single.zip(fetchSession, single, (BiFunction<Object, Object, Object>) (profile, payment) ->
                                ((Resource) profile).hasData() ? Resource.success("") : Resource.error(((Resource) profile).errorCode, ((Resource) profile).message, ""));
                        // Branch 3 of CountdownConsumer is its default branch, which only hands
                        // the zipped subscription's Disposable to track.
                        CountdownConsumer countdownConsumer = new CountdownConsumer(viewModel, 3);

                        Single single2 = zipped.doOnSubscribe(countdownConsumer).observeOn(AndroidSchedulers.mainThread());
                        // VerifyResultConsumer branch 3 posts the zipped Resource to verifyResult;
                        // errors go to branch 4 of this class, which posts a blank error.
                        VerifyResultConsumer verifyResultConsumer = new VerifyResultConsumer(viewModel, 3);
                        LoginResultConsumer countdownObserver = new LoginResultConsumer(viewModel, 4);
                        single2.subscribe(verifyResultConsumer, countdownObserver);
                        FcmTokenSync fcmTokenSync = viewModel.repository;
                        // Started right after the zip subscription, without waiting for its
                        // outcome.
                        fcmTokenSync.syncFcmToken();
                    }
                    return;
                }
                userStatus = result.errorCode;
                email = result.message;
                // 400 and 403 carry a JSON body whose error_code becomes the error's third
                // argument.
                if (userStatus == 400 || userStatus == 403) {
                    try {
                        str = new JSONObject(email).getString("error_code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    viewModel.verifyResult.setValue(Resource.error(userStatus, email, str));
                    return;
                }
                // 429 maps to the fixed code A04, while CodeResultConsumer uses E100 for the same
                // status.
                if (userStatus == 429) {
                    viewModel.verifyResult.setValue(Resource.error(userStatus, email, "A04"));
                    return;
                }
                singleEventLiveData = viewModel.verifyResult;
                singleEventLiveData.setValue(Resource.error(userStatus, email, ""));
                return;
            case 2:
                Throwable th = (Throwable) obj;
                viewModel = this.viewModel;
                Objects.toString(th);
                // Posts to countdownResult with an empty ErrorDetail, so countdown observers see a
                // failure with code 0.
                Resource error = Resource.error(0, "", new ErrorDetail());
                viewModel.countdownResult.setValue(error);
                return;
            case 3:
                Disposable disposable2 = (Disposable) obj;
                // Replaces (disposes) an earlier copy and keeps the subscription until the view model is cleared.
                this.viewModel.track(disposable2);
                return;
            // Default branch, used with value 4 by verifyCode and for the zipped session fetch:
            // any stream error becomes a blank error on verifyResult.
            default:
                Throwable th2 = (Throwable) obj;
                viewModel = this.viewModel;
                Objects.toString(th2);
                Resource error2 = Resource.error(0, "", "");
                viewModel.verifyResult.setValue(error2);
                return;
        }
    }
}
