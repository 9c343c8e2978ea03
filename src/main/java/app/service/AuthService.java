/*
 * Wraps the user and payment HTTP APIs as RxJava Singles of Resource values and copies what the
 * server returns into the shared PreferenceHelper. Requests run on the io scheduler. Most of them
 * read the authorization header from the same preferences that saveSettings and saveToken write,
 * so a token saved by saveToken is what later calls send. fetchSession and sessionTask adapt
 * callback-style subscribers through Observable.create and firstOrError. The other request methods
 * map each Response to a success holding data, or to an error holding the HTTP code and the error
 * body's text from errorText.
 */
package app.service;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;

import android.content.SharedPreferences;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import java.util.Calendar;
import java.util.HashMap;

import app.api.PaymentApi;
import app.api.UserApi;
import app.model.AuthToken;
import app.model.UserPayment;
import app.model.UserProfile;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import retrofit2.Response;
import app.result2.Resource;
import io.reactivex.ObservableOnSubscribe;
import app.util.AppUtils;

public final class AuthService {
    public static final int DEFAULT_CODE;

    /**
     * Despite the name, this holds the UserApi; the SMS code, verification email and createUser
     * calls go through it, and the subscribers in this package use it to refresh tokens.
     */
    public final UserApi tokenApi;
    public final PaymentApi loginApi;
    public final PreferenceHelper preferences;

    static {
        DEFAULT_CODE = 0;
    }

    /**
     * The arguments come in the order preferences, payment API, user API, which differs from the
     * field order above.
     */
    public AuthService(PreferenceHelper preferences, PaymentApi loginApi, UserApi tokenApi) {
        this.preferences = preferences;
        this.tokenApi = tokenApi;
        this.loginApi = loginApi;
    }

    /**
     * Static so that subscribers holding only a service reference can call it. It writes nothing
     * unless AppUtils.hasRefreshToken reports a stored refresh token, so a payment response that
     * arrives without one is dropped.
     */
    public static void saveSettings(AuthService service, UserPayment response) {
        PreferenceHelper helper = service.preferences;
        if (AppUtils.hasRefreshToken(helper)) {
            // The stored credit-card state inverts the response: 0 is saved as 1, and any other
            // value, say 2, is saved as 0.
            if (response.getCreditCardState() == 0) {
                helper.setCreditcardState(1);
            } else {
                helper.setCreditcardState(0);
            }
            int paymentState = response.getPaymentState();
            // A payment state of 2 is never stored, so the previous value stays in place.
            if (paymentState != 2) {
                helper.setPaymentState(paymentState);
            }
            int paymentMethod = response.getPaymentMethod();
            // Only 0 and 1 pass through unchanged; any other method, say 5, is stored as 0.
            if (paymentMethod != 0 && paymentMethod != 1) {
                helper.setPaymentMethod(0);
            } else {
                helper.setPaymentMethod(paymentMethod);
            }
            int paymentRequestExpenseState = response.getPaymentRequestExpenseState();
            SharedPreferences prefs = helper.prefs;
            // Each write opens its own editor and uses apply, which updates memory at once and
            // writes to disk asynchronously.
            prefs.edit().putInt("pref_key_payment_request_state", paymentRequestExpenseState).apply();
            prefs.edit().putBoolean("pref_key_pocket_associated", response.getPocketAssociated()).apply();
            helper.setCorporateCompany(response.getCompany());
            prefs.edit().putBoolean("PREF_KEY_UUPay_AddOn_Purchased", response.isGovAddOnPurchased()).apply();
            // These are plain field writes on the helper, unlike the setter and preference calls
            // above. The coupon promotion drives the map's promotion entry.
            helper.promotionEnabled = response.getCouponPromotion();
            helper.promotionImageUrl = response.getCouponPromotionImageUrl();
            helper.cachedToken = response.getUserPassId();
            helper.accessTokenExpiredTime = response.getPassValidTo();
            helper.cachedState = response.getWalletPoints();
        }
    }

    /**
     * The refresh and access tokens are stored first, so the authorization header built by later
     * calls carries the new access token.
     */
    public static void saveToken(AuthService service, AuthToken response) {
        service.getClass();
        String refreshToken = response.getRefreshToken();
        PreferenceHelper helper = service.preferences;
        helper.setRefreshToken(refreshToken);
        helper.setAccessToken(response.getAccessToken());
        // Access token is treated as expired 57 minutes (Calendar.MINUTE) from now
        Calendar instance = Calendar.getInstance();
        instance.add(12, 57);
        helper.setAccessTokenExpiredTime(instance.getTimeInMillis());
        // Integer.parseInt throws NumberFormatException on a null or non-numeric status, and by
        // then the tokens and the expiry are already saved.
        helper.setUserStatus(Integer.parseInt(response.getStatus()));
        // Status 100 stores the email and resets the expiry to 0, which overrides the 57-minute
        // time set above. Status 3 sets both Netverify states to 1. Other statuses change nothing
        // more.
        if (helper.getUserStatus() == 100) {
            helper.setEmailState(1);
            helper.setEmail(response.getEmail());
            helper.setAccessTokenExpiredTime(0L);
        } else if (helper.getUserStatus() == 3) {
            helper.setNetverifyDlState(1);
            helper.setNetverifyIdState(1);
        }
    }

    /**
     * Resolves with the first item. On success, saveSettings runs first. An empty body yields an
     * error Resource carrying the HTTP code and an empty UserPayment. A network failure reaches
     * the emitter through ErrorHandler and fails the Single.
     */
    public final Single<Resource<UserPayment>> fetchSession() {
        ObservableOnSubscribe<Resource<UserPayment>> source = new ObservableOnSubscribe<Resource<UserPayment>>() {
            @Override
            public final void subscribe(ObservableEmitter emitter) {
                AuthService service = AuthService.this;
                Single<Response<UserPayment>> single = service.loginApi.getPayment(service.preferences.getAuthorizationHeader()).subscribeOn(Schedulers.io());
                // Was ResultHandler kind 0: saves the payment settings; ErrorHandler kind 0
                // forwards the throwable.
                ErrorHandler errorHandler = new ErrorHandler(emitter, 0);
                // Handing the subscription to the emitter means that disposing the returned Single
                // also disposes the pending request.
                emitter.setDisposable(single.subscribeWith(new ConsumerSingleObserver<>(response -> {
                    Object data = response.body();
                    if (data != null) {
                        UserPayment payment = (UserPayment) data;
                        AuthService.saveSettings(service, payment);
                        Resource resource = Resource.success((UserPayment) response.body());
                        emitter.onNext(resource);
                        emitter.onComplete();
                    } else {
                        // There is no onComplete here, but firstOrError still ends the Single
                        // after this first item.
                        Resource resource = Resource.error(response.code(), "", new UserPayment());
                        emitter.onNext(resource);
                    }
                }, errorHandler::accept)));
            }
        };
        // Callers zip it with other Singles: the first item is the result.
        return Observable.create(source).firstOrError();
    }

    /**
     * Uses the same Observable-to-Single adaptation as fetchSession, with the subscribe logic in
     * WalletLoader.
     */
    public final Single sessionTask() {
        WalletLoader loader = new WalletLoader(this);
        return Observable.create(loader).firstOrError();
    }

    /**
     * Sends the challenge with method S256. On failure, the Resource has no data and carries the
     * error body's text as its message.
     */
    public final Single requestAuthCode(String challenge) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("code_challenge", challenge);
        map.put("code_challenge_method", "S256");
        String header = preferences.getAuthorizationHeader();
        return tokenApi.requestAssociationSmsCode(header, map).subscribeOn(Schedulers.io()).map(response -> response.isSuccessful()
                ? Resource.success(response.body())
                : Resource.error(response.code(), errorText(response), null));
    }

    /**
     * On success the Resource carries the email that was sent, not the response body.
     */
    public final Single<Resource<String>> requestVerification(String email) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("email", email);
        String header = preferences.getAuthorizationHeader();
        return tokenApi.sendVerificationEmail(header, map).subscribeOn(Schedulers.io()).map(response -> response.isSuccessful()
                ? Resource.success(email)
                : Resource.error(response.code(), errorText(response), null));
    }

    /**
     * Unlike the other requests in this class, this one sends no authorization header.
     */
    public final Single login(String username, String challenge) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("code_challenge", challenge);
        map.put("code_challenge_method", "S256");
        return tokenApi.requestSmsCode(map).subscribeOn(Schedulers.io()).map(response -> {
            // Computed before the branch so that a failure can reuse the one string as both
            // message and data; on success it stays empty.
            String error = response.isSuccessful() ? "" : errorText(response);
            return response.isSuccessful()
                // The number asked for is what the code step shows next; a failure carries the
                // server's message.
                ? Resource.success(username)
                : Resource.error(response.code(), error, error);
        });
    }

    /**
     * Sends only first_name and last_name to createUser; updateEmail uses the same call with an
     * email field.
     */
    public final Single<Resource<UserProfile>> updateProfile(String firstName, String lastName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("first_name", firstName);
        map.put("last_name", lastName);
        String header = preferences.getAuthorizationHeader();
        return tokenApi.createUser(header, map).subscribeOn(Schedulers.io()).map(response -> response.isSuccessful()
                ? Resource.<UserProfile>success(response.body())
                : Resource.error(response.code(), errorText(response), null));
    }

    /** The error body's text, or "" when there is none. */
    private static String errorText(Response<?> response) {
        // A missing error body and an IOException while reading it both yield an empty string.
        try {
            return response.errorBody() == null ? "" : response.errorBody().string();
        } catch (java.io.IOException e) {
            return "";
        }
    }

    /** Saves a new account email (PATCH v1/users); the answer is the updated profile. */
    public final Single<Resource<UserProfile>> updateEmail(String email) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("email", email);
        String header = preferences.getAuthorizationHeader();
        return tokenApi.createUser(header, map).subscribeOn(Schedulers.io()).map(response -> response.isSuccessful()
                ? Resource.<UserProfile>success(response.body())
                : Resource.error(response.code(), errorText(response), null));
    }
}
