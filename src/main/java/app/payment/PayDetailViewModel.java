/*
 * Holds what PayDetailFragment needs for the payment detail request: the payment API, the
 * preferences that supply the authorization header, and the result LiveData. The fragment itself
 * subscribes to the request.
 */
package app.payment;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import app.api.PaymentApi;
import app.model.Coupon2;
import app.result2.Resource;

import lifecycle.DisposableViewModel;
import lifecycle.SingleEventLiveData;

public final class PayDetailViewModel extends DisposableViewModel {
    public static final int DEFAULT_VALUE = 0;
    public PaymentApi repository = null;

    public final SingleEventLiveData<Resource<Coupon2>> result = new SingleEventLiveData<>();

    public PreferenceHelper preferences = null;

    public PayDetailViewModel(PreferenceHelper prefs, PaymentApi paymentApi) {
        this.preferences = prefs;
        this.repository = paymentApi;
    }

}
