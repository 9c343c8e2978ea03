/*
 * Runs the add-on purchase for the sheet. purchase sends the optional wallet token with the stored
 * authorization header, wraps the HTTP reply in a Resource and hands it to onPurchaseResult on the
 * main thread. A reply with data publishes the payment page address through toastMessage. A first
 * 403 fetches the session again and leaves the outcome to PurchaseResultHandler, which may call
 * purchase again. Any other failure publishes errorMessage text from getErrorMessage together with
 * purchaseSuccess false, and the loading flag, shared with that retry path, limits it to one
 * attempt.
 */
package app.payment;

import app.util.AppUtils;
import android.content.Context;

import com.galmetia.goshare.R;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import java.util.HashMap;

import org.json.JSONException;


import org.json.JSONObject;

import api.AuthApi;
import app.model.PaymentRedirect;
import app.result2.Resource;
import com.google.gson.Gson;
import logging.Logger2;
import retrofit2.Response;
import app.api.PaymentApi;
import app.api.UserApi;
import app.service.AuthComponents;
import app.service.AuthService;



import lifecycle.DisposableViewModel;
import lifecycle.SingleEventLiveData;

public final class AddonPurchaseViewModel extends DisposableViewModel {
    public static final int DEFAULT_ID = 0;
    public final AuthComponents purchaseRepository;
    public final AuthService registrationRepository;
    public final PreferenceHelper preferences;
    public final SingleEventLiveData<String> toastMessage = new SingleEventLiveData<>();
    public final SingleEventLiveData<String> errorMessage = new SingleEventLiveData<>();
    public final SingleEventLiveData<Boolean> purchaseSuccess = new SingleEventLiveData<>();
    public Boolean loading = Boolean.FALSE;

    /**
     * Both repositories are built on the one PreferenceHelper instance, which is also kept in
     * preferences for PurchaseResultHandler and the sheet.
     */
    public AddonPurchaseViewModel(PreferenceHelper preferenceHelper, AuthApi addonApi, UserApi userApi, PaymentApi paymentApi) {
        this.purchaseRepository = new AuthComponents(preferenceHelper, addonApi);
        this.preferences = preferenceHelper;
        this.registrationRepository = new AuthService(preferenceHelper, paymentApi, userApi);
    }

    /**
     * Maps an HTTP error code and body to display text: 403 gives the registration-not-complete
     * caption, 409 is looked up by the error_code field of the JSON body, and every other code
     * gives the try-again text. Example: 409 with body {"error_code":"E03"} gives the ID-mismatch
     * caption, while 409 with {"error_code":"E09"} or a non-JSON body gives the try-again text.
     */
    public static String getErrorMessage(int errCode, String errMessage) {
        Context resources = AppUtils.INSTANCE.getAppContext();

        String message = resources.getString(R.string.error_dialog_body_try_again_later);

        if (errCode == 403) {
            return resources.getString(R.string.error_caption_addon_registration_not_complete);
        }
        if (errCode != 409) {
            return message;
        }
        String res = null;
        // A body that is not JSON, or has no error_code field, throws JSONException here; it is
        // caught, so res stays null and the fallback text is returned.
        try {
            res = new JSONObject(errMessage).getString("error_code");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (res == null) {
            return message;
        }
        switch (res) {
            case "E01":
                return resources.getString(R.string.error_caption_addon_registration_not_complete);
            case "E02":
                return resources.getString(R.string.error_caption_addon_purchase_existed);
            case "E03":
                return resources.getString(R.string.error_caption_addon_id_not_match);
            default:
                return message;
        }
    }

    /**
     * Each call subscribes to a new request, so every call sends its own purchase.
     */
    public final void purchase(String token) {
        AuthComponents purchaseRepository = this.purchaseRepository;
        HashMap<String, Object> putIfExists = new HashMap<>();
        // A null or empty token leaves the body map empty rather than sending an empty
        // easywallet_token entry.
        if (token != null && !token.isEmpty()) {
            putIfExists.put("easywallet_token", token);
        }
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // the setValue calls in the callbacks are made. A successful body is turned into
        // PaymentRedirect by a Gson round trip through a JSON tree; a failed one is rebuilt with
        // Response.error from its code and error body so Resource.fromResponse can read both.
        String authorization = purchaseRepository.prefs.getAuthorizationHeader();
        // Was CameraHelper kind 9: the reply as a Resource of the payment redirect.
        io.reactivex.Single<Resource<PaymentRedirect>> single = purchaseRepository.api.purchaseAddon(authorization, putIfExists).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(response -> response.isSuccessful()
                        ? Resource.success(new Gson().fromJson(new Gson().toJsonTree(response.body()), PaymentRedirect.class))
                        : Resource.<PaymentRedirect>fromResponse(Response.error(response.code(), response.errorBody())));
        // Was CallbackAdapter kind 13: the subscription is tracked.
        io.reactivex.Single<Resource<PaymentRedirect>> safeObserver = single.doOnSubscribe(this::track);
        // The token is handed to the success callback (was DispatchingCallback kind 9); a failed
        // request reports the fallback text (was ErrorCallback kind 11).
        safeObserver.subscribe(new io.reactivex.internal.observers.ConsumerSingleObserver<>(
                purchaseResource -> onPurchaseResult(token, purchaseResource), this::onPurchaseError));
    }

    /** The purchase reply: the redirect page to open, or the error (a first 403 refreshes and retries once). */
    private void onPurchaseResult(String purchaseCode, Resource<PaymentRedirect> purchaseResource) {
        // A reply carrying data publishes its redirect address through toastMessage, which the
        // sheet loads into its web view.
        if (purchaseResource.hasData()) {
            PaymentRedirect data = purchaseResource.data;
            if (data != null) {
                toastMessage.setValue(data.getRedirectPaymentUrl());
            } else {
                Logger2.log("Purchase success but no addOn information");
            }
            return;
        }
        String errorMessage = purchaseResource.message;
        int errorCode = purchaseResource.errorCode;
        Logger2.log("purchase failed with error: " + errorMessage + ", code: " + errorCode);
        if (403 == errorCode && !loading) {
            // Set before the refresh is subscribed, so a 403 arriving meanwhile takes the error
            // branch. Nothing here clears it.
            loading = Boolean.TRUE;
            // The session is fetched again; PurchaseResultHandler retries when onboarding is
            // complete, else reports the failed purchase.
            registrationRepository.fetchSession().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.internal.observers.ConsumerSingleObserver<>(
                            new PurchaseResultHandler(this, purchaseCode, purchaseResource), this::onPurchaseError));
        } else {
            // A 403 that arrives after the flag is set lands here and gets the
            // registration-not-complete caption from getErrorMessage.
            this.errorMessage.setValue(getErrorMessage(errorCode, errorMessage));
            purchaseSuccess.setValue(Boolean.FALSE);
        }
    }

    /** A request that failed without a reply: the try-again text, and no purchase. */
    private void onPurchaseError(Throwable error) {
        Logger2.log("purchase onError: " + error);
        // Code 0 is neither 403 nor 409, so getErrorMessage returns the try-again text without
        // parsing the empty body.
        errorMessage.setValue(getErrorMessage(0, ""));
        purchaseSuccess.setValue(Boolean.FALSE);
    }
}
