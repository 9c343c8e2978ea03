package app.otp;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import android.util.Base64;

import app.country.ErrorDetail;
import app.country.VerificationViewModel;
import app.model.UserProfile;
import app.result2.Resource;
import app.service.AuthService;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import lifecycle.DisposableViewModel;

/**
 * The partner-account association: a code texted to the signed-in user (v1/users/associations/
 * sms_code, with a PKCE challenge), a resend countdown, and the bind with that code
 * (v1/users/associations/bind). Also loads the profile the finish screen shows.
 */
public final class SignUpViewModel extends DisposableViewModel {
    public static final int initialValue = 0;
    public static final int INITIAL_VALUE = initialValue;
    /** Seconds before another code may be asked for. */
    public static final long COUNTDOWN_SECONDS = 60L;

    public final AuthService authService;
    public final PreferenceHelper tokenManager;
    public boolean timerRunning;
    public Disposable timerDisposable;
    /** The PKCE verifier of the last code request. */
    public String codeVerifier;

    /** The number a code went to (data), or the server's error code (data of an error). */
    public final MutableLiveData<Resource> phoneNumberResult = new MutableLiveData<>();
    /** The countdown: success carries ErrorDetail(1 sent / 2 tick "00:ss" / 0 done). */
    public final MutableLiveData<Resource<ErrorDetail>> timerResult = new MutableLiveData<>();
    /** The bind: success "" once bound, else the error code as data. */
    public final MutableLiveData<Resource> _resendResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<UserProfile>> emailResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<UserProfile>> signUpResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<Boolean>> checkCodeResult = new MutableLiveData<>();

    public final MutableLiveData<Resource> phoneNumberResultView = phoneNumberResult;
    public final MutableLiveData<Resource<ErrorDetail>> timerResultView = timerResult;
    public final MutableLiveData<Resource> resendResultView = _resendResult;
    public final MutableLiveData<Resource<UserProfile>> emailResultView = emailResult;
    public final MutableLiveData<Resource<UserProfile>> signUpResultView = signUpResult;
    public final MutableLiveData<Resource<Boolean>> checkCodeResultView = checkCodeResult;

    public SignUpViewModel(AuthService authService, PreferenceHelper preferences) {
        this.authService = authService;
        this.tokenManager = preferences;
    }

    public boolean isTimerRunning() {
        return timerRunning;
    }

    public void setPhoneNumberResult(Resource resource) {
        phoneNumberResult.setValue(resource);
    }

    /** Asks for a code to the user's number; a success starts the countdown. */
    public void postPhoneNumber(String phoneNumber) {
        phoneNumberResult.setValue(Resource.loading(null));
        byte[] bytes = new byte[32];
        new java.security.SecureRandom().nextBytes(bytes);
        codeVerifier = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        track(((io.reactivex.Single<Resource<Object>>) authService.requestAuthCode(VerificationViewModel.challengeOf(codeVerifier)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resource -> {
                    if (resource.hasData()) {
                        phoneNumberResult.setValue(Resource.success(phoneNumber));
                        timerResult.setValue(Resource.success(new ErrorDetail(1, "")));
                        startCountdown();
                    } else {
                        postResult(resource.errorCode, resource.message, phoneNumberResult);
                    }
                }, error -> phoneNumberResult.setValue(Resource.error(0, String.valueOf(error.getMessage()), ""))));
    }

    /** Counts down from 60 s; each tick posts "00:ss", the end posts 0 and allows a resend. */
    public void startCountdown() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        timerRunning = true;
        timerDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS, Schedulers.computation())
                .take(COUNTDOWN_SECONDS + 1)
                .map(tick -> COUNTDOWN_SECONDS - tick)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(left -> timerResult.setValue(Resource.success(new ErrorDetail(2, String.format(Locale.US, "%02d:%02d", left / 60, left % 60)))),
                        error -> timerRunning = false,
                        () -> {
                            // Was CallbackAdapter's run: the flag is cleared before posting.
                            timerRunning = false;
                            timerResult.setValue(Resource.success(new ErrorDetail(0, "")));
                        });
        track(timerDisposable);
    }

    /** Binds the partner account with the texted code; the outcome reaches _resendResult. */
    public void verifyOtp(String ggrUserId, String smsCode) {
        _resendResult.setValue(Resource.loading(null));
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", ggrUserId);
        body.put("sms_code", smsCode);
        body.put("code_verifier", codeVerifier);
        track(authService.tokenApi.bindAssociation(tokenManager.getAuthorizationHeader(), body)
                .subscribeOn(Schedulers.io())
                .map(response -> response.isSuccessful() ? Resource.success("")
                        : Resource.error(response.code(), response.errorBody() != null ? response.errorBody().string() : "", null))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VerifyResultHandler(this)::invoke, new ErrorHandler(this)::invoke));
    }

    /** Posts an error whose data is the server's error code (error_code of the JSON body). */
    public void postResult(int errorCode, String message, MutableLiveData target) {
        String code = "";
        try {
            code = new org.json.JSONObject(message).optString("error_code", "");
        } catch (Exception ignored) {
            // Not JSON: no code.
        }
        target.setValue(Resource.error(errorCode, message, code));
    }

    /** Loads the signed-in user's profile into emailResult. */
    public void fetchProfile() {
        emailResult.setValue(Resource.loading(null));
        track(authService.tokenApi.getSelfUser(tokenManager.getAuthorizationHeader())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> emailResult.setValue(response.isSuccessful() ? Resource.success(response.body())
                                : Resource.error(response.code(), "", null)),
                        error -> emailResult.setValue(Resource.error(0, String.valueOf(error.getMessage()), null))));
    }

    /**
     * Loads the signed-in user's profile for the association screen: signUpResult gets it and
     * checkCodeResult whether a partner account is already bound to it.
     */
    public void loadAssociation() {
        signUpResult.setValue(Resource.loading(null));
        track(authService.tokenApi.getSelfUser(tokenManager.getAuthorizationHeader())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        signUpResult.setValue(Resource.success(response.body()));
                        checkCodeResult.setValue(Resource.success(response.body().getGgrUser() != null));
                    } else {
                        signUpResult.setValue(Resource.error(response.code(), "", null));
                    }
                }, error -> signUpResult.setValue(Resource.error(0, String.valueOf(error.getMessage()), null))));
    }
}
