/*
 * Serves as the view model for the payment screen: it owns the API clients, the card image cache
 * and the single-event LiveData streams that the handler classes write. Each request method reads
 * the authorization header from preferences and runs the call on the io scheduler. The response is
 * wrapped with Resource.fromResponse and observed on the main thread. Subscription, success and
 * failure go to handler objects chosen by kind. Invoice fields filled by PaymentResultHandler
 * drive getInvoiceType.
 */
package app.payment2;

import logging.Logger2;

import app.util.AppUtils;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import java.util.HashMap;

import app.api.InvoiceApi;
import app.api.PaymentApi;
import app.api.UserApi;
import lifecycle.DisposableViewModel;
import lifecycle.SingleEventLiveData;
import app.model.CorporateAccount;
import app.model.Invoice;
import app.model.UserProfile;
import app.result2.Resource;
import app.dialog.GoRewardsInfo;
import app.service.AuthService;
import app.service.ServiceComponents;

public final class PaymentViewModel extends DisposableViewModel {

    public final PreferenceHelper preferences;

    /**
     * The AuthService is built here from the same preferences and PaymentApi, and the request
     * methods reach their login and token APIs through it.
     */
    public final AuthService paymentRepository;

    public final ServiceComponents invoiceRepository;

    /**
     * <p>This field stores the payment repository.</p>
     *
     */
    public final PaymentApi repository;

    public final PaymentCardImageCache imageCache;

    //<editor-fold desc="Controller data usage">

    public final SingleEventLiveData<CardImageReady> cardImageState = new SingleEventLiveData<>();

    public final SingleEventLiveData<Integer> paymentMethod = new SingleEventLiveData<>();

    public final SingleEventLiveData<String> errorMessage = new SingleEventLiveData<>();

    /**
     * Written both by the settings load and by a successful invoice update, so observers get the
     * latest profile from either path.
     */
    public final SingleEventLiveData<Resource<UserProfile>> settingsResult = new SingleEventLiveData<>();

    public final SingleEventLiveData<Resource<UserProfile>> invoiceResult = new SingleEventLiveData<>();

    public final SingleEventLiveData<Resource<UserProfile>> invoiceUpdateResult = new SingleEventLiveData<>();

    public final SingleEventLiveData<Resource<String>> pendingResult = new SingleEventLiveData<>();

    public final SingleEventLiveData<Resource<String>> loadingResult = new SingleEventLiveData<>();

    public final SingleEventLiveData<String> invoiceTitleResult = new SingleEventLiveData<>();

    public final SingleEventLiveData<Resource<CorporateAccount>> rewardResult = new SingleEventLiveData<>();

    public final SingleEventLiveData<Resource<String>> deleteResult = new SingleEventLiveData<>();

    public final SingleEventLiveData<Boolean> rewardDeductionResult = new SingleEventLiveData<>();

    public final SingleEventLiveData<GoRewardsInfo> cardInfoResult = new SingleEventLiveData<>();

    //</editor-fold>

    /**
     * <p>This field stores current set invoice information.</p>
     *
     * @see Invoice
     */
    public Invoice invoiceSettings;

    /**
     * hasCarrier, isPrinted, invoiceUbn and invoiceTitle are set from the corporate account when
     * settings load, and each keeps its last value when a later profile has no corporate data.
     */
    public boolean hasCarrier;

    public boolean isPrinted;

    public String invoiceUbn;

    public String invoiceTitle;

    public PaymentViewModel(PaymentApi repository, UserApi loginServiceApi, InvoiceApi invoices, PreferenceHelper preferences) {
        super();
        this.repository = repository;
        this.preferences = preferences;
        // The image cache gets AppUtils.INSTANCE.getAppContext() rather than an injected context. Both
        // services below share this view model's preferences.
        this.imageCache = new PaymentCardImageCache(AppUtils.INSTANCE.getAppContext(), preferences);
        this.paymentRepository = new AuthService(preferences, repository, loginServiceApi);
        this.invoiceRepository = new ServiceComponents(preferences, invoices);
    }


    // 2: title set, 1: UBN set with carrier or printed, 0: otherwise
    public int getInvoiceType() {
        // The title takes priority: title "X" gives 2 whatever the UBN. With an empty title, UBN
        // "123" gives 1 when hasCarrier or isPrinted is true and 0 when both are false, and no
        // title with no UBN gives 0.
        if (invoiceTitle != null && !invoiceTitle.isEmpty())
            return 2;
        if (invoiceUbn != null && !invoiceUbn.isEmpty())
            return hasCarrier || isPrinted ? 1 : 0;
        return 0;
    }

    public static final int DEFAULT_CODE = 0;

    /**
     * <p>
     *     Requests the payment status and publishes the outcome
     *     to {@link #loadingResult}.
     * </p>
     *
     * @see PaymentActionCallback#accept(Object)
     */
    public void fetchUserPaymentSettings() {
        // The loading state is published synchronously, before the request is built and
        // subscribed.
        loadingResult.setValue(Resource.loading(null));
        // The header comes from the AuthService's preferences, the same object this view model
        // received.
        final String authToken = paymentRepository.preferences.getAuthorizationHeader();
        final io.reactivex.Single request = paymentRepository.loginApi.checkPaymentStatus(authToken)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(Resource::fromResponse); // Was ConstantFunction kind 14.
        // PaymentResultHandler kind 2 passes the Disposable to track when the subscription starts.
        final io.reactivex.Single observed = request.doOnSubscribe(new PaymentResultHandler(this, 2)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // Success goes to PaymentActionCallback kind 1 and errors to InvoiceResultHandler kind 2,
        // and both write loadingResult, which replaces the loading state set above.
        observed.subscribe(new io.reactivex.internal.observers.ConsumerSingleObserver<>(
                new PaymentActionCallback(this, 1),
                new InvoiceResultHandler(this, 2)));
    }

    /**
     * <p>
     *     Submits the invoice settings.
     * </p>
     *
     * @param type invoice type.
     * @param id value of the invoice type.
     * @param title UBN title.
     *
     * @see InvoiceResultHandler#accept(Object)
     */
    public void submitInvoice(int type, String id, String title) {
        invoiceUpdateResult.setValue(Resource.loading(null));
        final HashMap<String, Object> map = new HashMap<>();
        // The keys are invoice_type, invoice_type_value and ubn_title, and the values are put as
        // given, including null.
        map.put("invoice_type", type);
        map.put("invoice_type_value", id);
        map.put("ubn_title", title);
        final String authToken = paymentRepository.preferences.getAuthorizationHeader();
        final io.reactivex.Single request = paymentRepository.loginApi.updateInvoice(authToken, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(Resource::fromResponse); // Was DispatchAdapter kind 22.
        // PaymentActionCallback kind 0 tracks the subscription. Success goes to
        // InvoiceResultHandler kind 1 and failure to PaymentStatusHandler kind 1, and both publish
        // on invoiceUpdateResult.
        final io.reactivex.Single observed = request.doOnSubscribe(new PaymentActionCallback(this, 0)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        observed.subscribe(new io.reactivex.internal.observers.ConsumerSingleObserver<>(
                new InvoiceResultHandler(this, 1),
                new PaymentStatusHandler(this, 1)));
    }

    /**
     * Sends payment_method and reward_deduction through the token API without publishing a loading
     * state or registering a doOnSubscribe handler; success is stored by PaymentResultHandler kind
     * 0.
     */
    public void updatePaymentMethod(int payment, boolean enabled) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("payment_method", payment);
        map.put("reward_deduction", enabled);
        final String authToken = paymentRepository.preferences.getAuthorizationHeader();
        final io.reactivex.Single request = paymentRepository.tokenApi.updatePaymentMethod(authToken, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(Resource::fromResponse) /* Was DispatchAdapter kind 19. */.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        request.subscribe(new io.reactivex.internal.observers.ConsumerSingleObserver<>(
                new PaymentResultHandler(this, 0),
                // Was ConstantFunction kind 23: a failed update is only logged.
                error -> Logger2.logError("update payment method onError: " + error)));
    }

    /**
     * <p>Data object of card image state.</p>
     */
    public static final class CardImageReady {}

}
