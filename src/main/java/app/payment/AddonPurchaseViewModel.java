package app.payment;

import app.util.AppUtils;
import android.content.Context;

import com.galmetia.goshare.R;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import java.util.HashMap;

import org.json.JSONException;

import app.helpers.CameraHelper;

import org.json.JSONObject;

import app.api.AddonApi;
import app.api.PaymentApi;
import app.api.UserApi;
import app.service.AuthComponents;
import app.service.AuthService;

import app.callbacks.ErrorCallback;
import app.callbacks2.CallbackAdapter;

import app.camera.control.DispatchingCallback;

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

    public AddonPurchaseViewModel(PreferenceHelper preferenceHelper, AddonApi addonApi, UserApi userApi, PaymentApi paymentApi) {
        this.purchaseRepository = new AuthComponents(preferenceHelper, addonApi);
        this.preferences = preferenceHelper;
        this.registrationRepository = new AuthService(preferenceHelper, paymentApi, userApi);
    }

    /**
     * 403 maps to registration-not-complete. 409 reads "error_code" from the message JSON: E01,
     * E02 and E03 get specific texts. Any other code, a parse failure or an unknown value falls
     * back to try-again-later. For example, 409 with {"error_code":"E02"} gives the
     * purchase-existed text.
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
        try {
            res = new JSONObject(errMessage).getString("error_code");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A switch on a null String throws NullPointerException, so null returns the fallback
        // first.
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
     * A null or empty token leaves the body map empty, so the request is sent without
     * "easywallet_token".
     */
    public final void purchase(String token) {
        AuthComponents purchaseRepository = this.purchaseRepository;
        HashMap<String, Object> putIfExists = new HashMap<>();
        if (token != null && !token.isEmpty()) {
            putIfExists.put("easywallet_token", token);
        }
        String authorization = purchaseRepository.prefs.getAuthorizationHeader();
        io.reactivex.Single single = purchaseRepository.api.purchaseAddon(authorization, putIfExists).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new CameraHelper(9));
        CallbackAdapter mapper = new CallbackAdapter(this, 13);

        io.reactivex.Single safeObserver = single.doOnSubscribe(mapper);
        // The token is handed to the success callback together with this model.
        DispatchingCallback onNext = new DispatchingCallback(9, this, token);
        ErrorCallback onError = new ErrorCallback(this, 11);
        safeObserver.subscribe(new io.reactivex.internal.observers.ConsumerSingleObserver<>(onNext, onError));
    }
}
