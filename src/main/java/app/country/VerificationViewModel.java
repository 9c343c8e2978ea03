package app.country;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import app.api.PaymentApi;
import app.api.UserApi;
import app.result2.Resource;
import app.service.AuthService;
import app.service.FcmTokenSync;

import android.util.Base64;

import app.util.AppUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

import lifecycle.DisposableViewModel;
import lifecycle.SingleEventLiveData;

/**
 * Holds send-code, verify and countdown state; results reach observers through single-event live
 * data.
 */
final public class VerificationViewModel extends DisposableViewModel {
    public static final int STATE_IDLE = 0;
    public final PreferenceHelper preferences;
    public final FcmTokenSync repository;
    public final AuthService loginRepository;
    public String phoneNumber;
    public String countryCode;
    /** The PKCE verifier of the last code request. */
    public String codeVerifier;
    /** The oauth/token grant for a texted code (the refresh grant is "refresh_token"). */
    public static final String GRANT_TYPE_SMS_CODE = "sms_code";
    public String token;
    public Disposable countdownDisposable;
    public boolean countdownRunning;

    public final SingleEventLiveData<Resource<String>> sendCodeResult = new SingleEventLiveData<>();
    public final SingleEventLiveData<String> messageLiveData = new SingleEventLiveData<>();

    public final SingleEventLiveData<Resource<String>> verifyResult = new SingleEventLiveData<>();

    public final SingleEventLiveData<Resource<ErrorDetail>> countdownResult = new SingleEventLiveData<>();

    public VerificationViewModel(PreferenceHelper preferenceHelper, UserApi userApi, PaymentApi paymentApi, FcmTokenSync fcmTokenSync) {
        this.preferences = preferenceHelper;
        this.loginRepository = new AuthService(preferenceHelper, paymentApi, userApi);
        this.repository = fcmTokenSync;
    }

    public void startCountdown() {
        // dispose() is called only on an earlier subscription still running; a null one is skipped.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }

        // Ticks once per second, mapped to the seconds remaining out of 15: elapsed ticks 0, 1, 2
        // map to 15, 14, 13; e.g. tick 5 shows "00:10". The 16th tick (0 left) ends it.
        Observable<Long> observableMap = Observable.interval(0L, 1L, TimeUnit.SECONDS, Schedulers.computation())
                .take(16)
                .map(new RemainingSecondsMapper());
        // CodeResultConsumer branch 2 falls to its default case and adds the subscription to
        // disposables.
        Observable<Long> observableChain = observableMap.doOnSubscribe(new CodeResultConsumer(this, 2))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // On completion the flag is cleared and type 0 is published to countdownResult.
        Observable<Long> single = observableChain.doOnComplete(new Action() {
            @Override
            public void run() {
                countdownRunning = false;
                countdownResult.setValue(Resource.success(new ErrorDetail(0, "")));
            }
        });
        CountdownConsumer countdownConsumer = new CountdownConsumer(this, 2);
        VerifyResultConsumer verifyResultConsumer = new VerifyResultConsumer(this, 2);
        // Ticks go to CountdownConsumer branch 2 and errors to VerifyResultConsumer branch 2.
        // Kept so the next startCountdown call checks this subscription first.
        countdownDisposable = single.subscribe(countdownConsumer, verifyResultConsumer);
    }

    /**
     * Asks the server to text a code to the number (dial code + number), with the S256 challenge of
     * a fresh PKCE verifier that verifyCode later sends.
     */
    public Single requestVerificationCode(String phoneNumber, String countryCode) {
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        codeVerifier = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        return loginRepository.login(countryCode + phoneNumber, challengeOf(codeVerifier));
    }

    /** The PKCE S256 challenge: base64url(sha256(verifier)) without padding. */
    public static String challengeOf(String verifier) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends a code to the number; the outcome reaches sendCodeResult. */
    public void sendVerificationCode(String phoneNumber, String countryCode) {
        sendCodeResult.setValue(Resource.loading(null));
        requestVerificationCode(phoneNumber, countryCode)
                .doOnSubscribe(new CountdownConsumer(this, 1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CodeResultConsumer(this, 0), new CountdownConsumer(this, 0));
    }

    /**
     * Exchanges the texted code and the PKCE verifier for tokens; LoginResultConsumer stores them
     * and the outcome reaches verifyResult.
     */
    public void verifyCode(String smsCode) {
        verifyResult.setValue(Resource.loading(null));
        loginRepository.tokenApi.loginWithSmsCode(AppUtils.getBasicAuthHeader(), GRANT_TYPE_SMS_CODE,
                        countryCode + phoneNumber, preferences.getUuid(), smsCode, codeVerifier)
                .subscribeOn(Schedulers.io())
                .map(VerificationViewModel::toResource)
                .doOnSubscribe(new LoginResultConsumer(this, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginResultConsumer(this, 1), new LoginResultConsumer(this, 4));
    }

    /** A response as a Resource: the body on success, else the code with the error body as message. */
    static Resource toResource(Response<?> response) throws IOException {
        if (response.isSuccessful() && response.body() != null) {
            return Resource.success(response.body());
        }
        return Resource.error(response.code(), response.errorBody() != null ? response.errorBody().string() : "", null);
    }
}
