package payment.card;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import app.service.AuthService;
import callbacks.ListenerHolder;
import intent.IntentType;
import lifecycle.DisposableViewModel;
import lifecycle.SingleEventLiveData;
import app.model.TripSchedule;
import observers.CallbackObserver;
import app.api.PaymentApi;
import app.api.UserApi;
import app.result2.Resource;
import android.scheduling.AndroidSchedulers;
import schedulers.IoScheduler;

/**
 * Exposes one-shot result streams for card, binding, KYC and upload flows. The consumer classes in
 * this package write to these fields directly.
 */
public final class PaymentViewModel extends DisposableViewModel
{
    public static final int DEFAULT_VALUE;
    public final SingleEventLiveData<CardResult> cardResults;
    public final SingleEventLiveData<BindingResult> bindingResults;
    public final SingleEventLiveData<KycResult> kycResults;
    public final SingleEventLiveData<Resource<TripSchedule>> uploadResults;
    public final PreferenceHelper preferences;
    public final PaymentApi apiClient;
    public final AuthService repository;

    static {
        DEFAULT_VALUE = 0;
    }

    public PaymentViewModel(final PreferenceHelper preferences, final PaymentApi apiClient, final UserApi userApi) {
        cardResults = new SingleEventLiveData<CardResult>();
        bindingResults = new SingleEventLiveData<BindingResult>();
        kycResults = new SingleEventLiveData<KycResult>();
        uploadResults = new SingleEventLiveData<Resource<TripSchedule>>();
        this.preferences = preferences;
        this.apiClient = apiClient;
        // The auth service shares the same preferences and payment API as this view model.
        this.repository = new AuthService(preferences, apiClient, userApi);
    }

    /**
     * Reads the authorization header fresh on every call.
     */
    public final void verifyCreditCard(final IntentType intentType) {
        // The request runs on the IO scheduler, and results arrive on the main thread, where the
        // consumers call setValue. CardErrorConsumer index 1 turns any error into a failed
        // CardResult.
        this.apiClient.getCreditCard(this.preferences.getAuthorizationHeader()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(IoScheduler.IO).subscribe(new CallbackObserver<>(new ListenerHolder(11, this, intentType), new CardErrorConsumer(this, 1)));
    }
}
