package app.country;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import app.api.PaymentApi;
import app.api.UserApi;
import app.result2.Resource;
import app.service.AuthService;
import app.service.FcmTokenSync;

import java.util.concurrent.TimeUnit;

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
    public String dialCode;
    public String token;
    public cj.b_2 countdownDisposable;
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
        // a() is called only on an earlier subscription whose f() is false; a null one is skipped.
        if (countdownDisposable != null && !countdownDisposable.f()) {
            countdownDisposable.a();
        }

        // ticks once per second, mapped to the seconds remaining out of 15
        jj.l_2 observable = aj.d_2.d(0L, 1L, TimeUnit.SECONDS, qj.a_2.a);
        jj.v_2 observableWrapper = new jj.v_2<>(observable);

        // Elapsed ticks 0, 1, 2 map to 15, 14, 13; e.g. tick 5 shows "00:10".
        jj.n_2 observableMap = new jj.n_2<>(observableWrapper, new RemainingSecondsMapper());
        // CodeResultConsumer branch 2 falls to its default case and adds the subscription to
        // disposables.
        jj.e_2 mappedObservable = new jj.e_2<>(observableMap, new CodeResultConsumer(this, 2));
        jj.o_2 observableChain = mappedObservable.i(qj.a_2.b).f(bj.a_2.a());
        // On completion the flag is cleared and type 0 is published to countdownResult.
        aj.d_2 single = new jj.d_2<>(observableChain, new dj.a_2() {
            @Override
            public void run() {
                countdownRunning = false;
                countdownResult.setValue(Resource.success(new ErrorDetail(0, "")));
            }
        });
        CountdownConsumer countdownConsumer = new CountdownConsumer(this, 2);
        VerifyResultConsumer verifyResultConsumer = new VerifyResultConsumer(this, 2);
        // Ticks go to CountdownConsumer branch 2 and errors to VerifyResultConsumer branch 2.
        hj.f_2 callbackObserver = new hj.f_2<>(countdownConsumer, verifyResultConsumer);
        single.a(callbackObserver);
        // Kept so the next startCountdown call checks this subscription first.
        countdownDisposable = callbackObserver;
    }
}
