/*
 * Loads the signed-in user's profile, checks its corporate id against the access token, saves it
 * to preferences and emits it as a Resource. subscribe requests the profile on the io scheduler
 * and runs checkCorporate on the reply. On a non-null body it calls saveProfile before emitting
 * success and completing. checkCorporate swaps in a TokenRefreshSubscriber stream when the token's
 * corporate_id claim disagrees with the profile; otherwise the reply passes through, possibly
 * marked updated.
 */
package app.service;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import android.content.SharedPreferences;

import com.auth0.android.jwt.Claim;
import com.auth0.android.jwt.JWT;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.model.CorporateAccount;
import app.model.UserProfile;
import app.util.AppUtils;
import io.reactivex.Observable;
import retrofit2.Response;
import app.result2.Resource;

public final class WalletLoader implements ObservableOnSubscribe<Resource<UserProfile>> {

    public final AuthService api;

    public WalletLoader(AuthService api) {
        this.api = api;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        AuthService api = this.api;
        // The profile passes the corporate check (was CallbackAdapter kind 8), which receives this
        // loader; errors (was FileWriteHandler kind 1) forward the Throwable to the emitter.
        Single task = api.tokenApi
                .getSelfUser(api.preferences.getAuthorizationHeader())
                .subscribeOn(Schedulers.io())
                .flatMap(object -> checkCorporate((Response) object));

        // Saves the profile and emits it (was DispatchingCallback kind 3).
        emitter.setDisposable((Disposable) task.subscribeWith(new ConsumerSingleObserver<Object>(object -> {
                Response response = (Response) object;
                // Retrofit gives a null body for non-2xx replies, so a 401, for example, lands in
                // the else branch with error code 401.
                if (response.body() != null) {
                    UserProfile user = (UserProfile) response.body();

                    // Preferences are written before onNext, so a subscriber reacting to the
                    // success Resource already reads the new values.
                    saveProfile(api.preferences, user);

                    Resource<UserProfile> resource = Resource.success((UserProfile) response.body());
                    emitter.onNext(resource);
                    emitter.onComplete();
                } else {
                    // The error carries response.code() and an empty profile. Unlike the success path,
                    // onComplete() is not called on the emitter.
                    Resource<UserProfile> resource = Resource.error(response.code(), "", new UserProfile());
                    emitter.onNext(resource);
                }
            }, error -> {
                int errorTag1 = AuthService.DEFAULT_CODE;
                java.util.Objects.toString(error);
                // Errors from the request or from checkCorporate end the emitter with onError.
                emitter.onError(error);
            })));
    }

    /**
     * Stores a fetched profile (status, email state, verification states, names, corporate flags).
     * Also used by DispatchingCallback kind 3.
     */
    public static void saveProfile(PreferenceHelper preferences, UserProfile user) {
        // Without a stored refresh token nothing is written; a non-numeric status throws
        // NumberFormatException before the first write.
        if (AppUtils.hasRefreshToken(preferences)) {
            int status = Integer.parseInt(user.getStatus());
            preferences.setUserStatus(status);
            // A verified email gives state 2, an unverified one with a non-zero status gives 1,
            // and status 0 gives 0; for example, status "3" with an unverified email stores 1.
            if (user.isEmailVerify()) {
                preferences.setEmailState(2);
            } else if (status != 0) {
                preferences.setEmailState(1);
            } else {
                preferences.setEmailState(0);
            }

            SharedPreferences prefs = preferences.prefs;
            // Among non-zero results, 1 and 11 are always stored; any other is stored only when no
            // DL scan reference is saved, or when the user's reference matches the saved one
            // ignoring case.
            if (user.getDlVerifyResult() != 0) {
                // On result 1 the matching saved scan reference is cleared, checking the DL
                // reference first and the ID reference second; at most one of them is cleared.
                if (user.getDlVerifyResult() == 1) {
                    preferences.setNetverifyDlState(user.getDlVerifyResult());
                    if (user.getDlScanRef().equalsIgnoreCase
                            (prefs.getString("pref_key_netverify_dl_scan_reference", ""))) {
                        preferences.setNetverifyDlScanReference("");
                    } else if (user.getDlScanRef().equalsIgnoreCase
                            (prefs.getString("pref_key_netverify_id_scan_reference", ""))) {
                        preferences.setNetverifyIdScanReference("");
                    }
                } else if (user.getDlVerifyResult() == 11) {
                    preferences.setNetverifyDlState(user.getDlVerifyResult());
                } else if (!prefs.getString("pref_key_netverify_dl_scan_reference", "").isEmpty()) {
                    if (user.getDlScanRef().equalsIgnoreCase
                            (prefs.getString("pref_key_netverify_dl_scan_reference", ""))) {
                        preferences.setNetverifyDlState(user.getDlVerifyResult());
                    }
                } else {
                    preferences.setNetverifyDlState(user.getDlVerifyResult());
                }
            } else {
                // A zero result overwrites the state unless the stored state is 100, so a state of
                // 100 survives a zero reply until the 30-minute check below.
                if (preferences.getNetverifyDlState()!= 100) {
                    preferences.setNetverifyDlState(user.getDlVerifyResult());
                }
            }

            // A pending upload older than 30 minutes is reset.
            if (preferences.getNetverifyDlState() == 100) {
                // An upload time of 0 skips the check, so a state of 100 with no saved time is
                // kept. Minutes are truncated: 30 minutes 59 seconds gives 30, which is kept,
                // while 31 minutes resets the state to 0.
                if (prefs.getLong("pref_key_netverify_dl_upload_time", 0L) != 0L) {
                    Calendar current = Calendar.getInstance();
                    long diff = current.getTimeInMillis() - prefs.getLong("pref_key_netverify_dl_upload_time", 0L);
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(diff);
                    if (minutes > 30L) {
                        preferences.setNetverifyDlState(0);
                    }
                }
            }

            // ID verification follows the same rules as the DL block above, with the roles of the
            // two scan references swapped.
            if (user.getIdVerifyResult() != 0) {
                if (user.getIdVerifyResult() == 1) {
                    preferences.setNetverifyIdState(user.getIdVerifyResult());
                    if (user.getIdScanRef().equalsIgnoreCase
                            (prefs.getString("pref_key_netverify_id_scan_reference", ""))) {
                        preferences.setNetverifyIdScanReference("");
                    } else if(user.getIdScanRef().equalsIgnoreCase
                            (prefs.getString("pref_key_netverify_dl_scan_reference", ""))) {
                        preferences.setNetverifyDlScanReference("");
                    }
                } else if (user.getIdVerifyResult() == 11) {
                    preferences.setNetverifyIdState(user.getIdVerifyResult());
                } else if (!prefs.getString("pref_key_netverify_id_scan_reference", "").isEmpty()) {
                    if (user.getIdScanRef().equalsIgnoreCase
                            (prefs.getString("pref_key_netverify_id_scan_reference", ""))) {
                        preferences.setNetverifyIdState(user.getIdVerifyResult());
                    }
                } else {
                    preferences.setNetverifyIdState(user.getIdVerifyResult());
                }
            } else {
                if (preferences.getNetverifyIdState() != 100) {
                    preferences.setNetverifyIdState(user.getIdVerifyResult());
                }
            }

            if (preferences.getNetverifyIdState() == 100) {
                if (prefs.getLong("pref_key_netverify_id_upload_time", 0L) != 0L) {
                    Calendar current = Calendar.getInstance();
                    long diff = current.getTimeInMillis() - prefs.getLong("pref_key_netverify_id_upload_time", 0L);
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(diff);
                    if (minutes > 30L) {
                        preferences.setNetverifyIdState(0);
                    }
                }
            }

            // Names and DL category are overwritten on every save with whatever the profile
            // returns.
            preferences.setFirstName(user.getFirstName());
            preferences.setLastName(user.getLastName());
            preferences.setDlCategory(user.getDlCategory());
            CorporateAccount corporate = user.getCorporate();
            // With no corporate account in the profile, the stored corporate flags, selections and
            // id keep their earlier values.
            if (corporate != null) {
                prefs.edit().putBoolean("pref_key_corporate_basic", corporate.isBasic()).apply();
                // A flag that turns false also clears the matching selection, so a selection
                // cannot outlast its flag.
                if (!corporate.isBasic()) {
                    preferences.setCorporateBasicSelect(false);
                }
                prefs.edit().putBoolean("pref_key_corporate_vip", corporate.isVip()).apply();
                if (!corporate.isVip()) {
                    preferences.setCorporateVipSelect(false);
                }
                prefs.edit().putString("pref_key_corporate_id", corporate.getId()).apply();
            }
        }
    }

    /** Checks the token's corporate id against the profile (also used by CallbackAdapter kind 8). */
    public Single checkCorporate(Response response) {
        AuthService authService = api;

        // A token without a corporate_id claim gives a claim whose value is null.
        Claim claim = new JWT(authService.preferences.getAccessToken()).getClaim("corporate_id");
        String corporateId = claim.asString();
        Object body = response.body();
        UserProfile profile;
        String str;
        // Without a body or a corporate account, the profile's id is taken as ""; for example, a
        // claim of "A1" against such a profile counts as a mismatch.
        if (body != null && (profile = (UserProfile) body).getCorporate() != null) {
            str = profile.getCorporate().getId();
        } else {
            str = "";
        }
        PreferenceHelper preferences = authService.preferences;
        Single single;
        // The comparison ignores case, so a claim "A1" matches a profile id "a1"; a null claim
        // never takes this branch.
        if (corporateId != null && !corporateId.equalsIgnoreCase(str)) {
            int defaultCode = AuthService.DEFAULT_CODE;
            if (body != null) {
                ((UserProfile) body).updated = true;
            }
            // The HTTP cache is cleared and the scooter list expiry is set to 0 before the
            // replacement stream is created.
            AppUtils.clearHttpCache(AppUtils.INSTANCE.getAppContext());
            preferences.setScooterListExpiredTime(0L);
            TokenRefreshSubscriber subscriber = new TokenRefreshSubscriber(authService, response);
            // firstOrError makes the subscriber's first emission the result; if the subscriber
            // completes without emitting, the Single fails with NoSuchElementException.
            single = Observable.create(subscriber).firstOrError();
        } else {
            if (str != null && !str.isEmpty() && body != null) {
                UserProfile result = (UserProfile) body;
                // The flags are compared with the values saved by the previous saveProfile,
                // because subscribe saves only after this check; both default to false when
                // nothing is saved yet.
                if (result.getCorporate() != null && (result.getCorporate().isBasic() != preferences.prefs.getBoolean("pref_key_corporate_basic", false)
                        || result.getCorporate().isVip() != preferences.prefs.getBoolean("pref_key_corporate_vip", false))) {
                    int defaultCode1 = AuthService.DEFAULT_CODE;
                    result.updated = true;
                    AppUtils.clearHttpCache(AppUtils.INSTANCE.getAppContext());
                    preferences.setScooterListExpiredTime(0L);
                }
            }
            // Whether or not the flags changed, the original response is passed on, and only its
            // updated field may differ.
            single = Single.just(response);
        }
        return single;
    }
}
