package payment.card;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import android.content.Context;

import java.util.HashMap;

import app.service.AuthService;
import lifecycle.DisposableViewModel;
import lifecycle.SingleEventLiveData;
import app.model.TripSchedule;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import app.api.PaymentApi;
import app.api.UserApi;
import app.result2.Resource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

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
    public final void verifyCreditCard() {
        // The request runs on the IO scheduler, and results arrive on the main thread, where the
        // consumers call setValue. CardErrorConsumer index 1 turns any error into a failed
        // CardResult.
        this.apiClient.getCreditCard(this.preferences.getAuthorizationHeader()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnSubscribe(new BindingResultConsumer(this, 0)).subscribe(new ConsumerSingleObserver<retrofit2.Response<app.model.CreditCard>>(
                // A bound card comes back once the bank has verified it; no card means it was not bound.
                response -> cardResults.setValue(response.isSuccessful() && response.body() != null
                        ? new CardResult(true, null) : new CardResult(false, ErrorCode.ERROR_CODE_UNKNOWN)),
                new CardErrorConsumer(this, 1)));
    }

    /**
     * Sends the gateway's prime and the holder's name to bind the card. The reply either carries a
     * 3-D Secure page to open or an error (BindingResultConsumer); a failed request is reported by
     * UploadResultConsumer index 1.
     */
    public final void submitPrime(final Context context, final String prime, final String cardHolder) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("prime", prime);
        body.put("cardholder_name", cardHolder);
        this.apiClient.uploadPrime(this.preferences.getAuthorizationHeader(), body).subscribeOn(Schedulers.io()).map(Resource::fromResponse)
                .doOnSubscribe(new BindingResultConsumer(this, 0)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsumerSingleObserver<>(new BindingResultConsumer(this, 2), new UploadResultConsumer(this, 1)));
    }

    /**
     * Fetches the card-holder (KYC) setting the card form follows into kycResults.
     */
    public final void loadCards() {
        this.apiClient.getKycSetting(this.preferences.getAuthorizationHeader()).subscribeOn(Schedulers.io())
                .doOnSubscribe(new KycResultConsumer(this, 1)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsumerSingleObserver<>(new KycResultConsumer(this, 0), new BindingResultConsumer(this, 1)));
    }

    /**
     * Asks whether the user still owes a payment; the answer goes to uploadResults.
     */
    public final void queryPaymentStatus() {
        this.apiClient.checkPaymentStatus(this.preferences.getAuthorizationHeader()).subscribeOn(Schedulers.io()).map(Resource::fromResponse)
                .doOnSubscribe(new BindingResultConsumer(this, 0)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsumerSingleObserver<>(new UploadResultConsumer(this, 0), new CardErrorConsumer(this, 0)));
    }
}
