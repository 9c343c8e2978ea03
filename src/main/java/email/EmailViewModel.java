package email;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import java.util.concurrent.TimeUnit;

import app.api.PaymentApi;
import app.api.UserApi;
import app.result2.Resource;
import app.service.AuthService;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import lifecycle.DisposableViewModel;
import lifecycle.SingleEventLiveData;
import network.ViewModelProviderFactory;

/**
 * The email step's state: the submitted address (emailResult), the notice screen's resend
 * (sendState while its timer runs, sendResult) and the address shown there (sendEvent).
 */
public final class EmailViewModel extends DisposableViewModel {
    /** Seconds the resend button stays off after a resend. */
    public static final long RESEND_SECONDS = 60L;

    public final PreferenceHelper preferences;
    /** Sends the verification email (POST v1/verification_email). */
    public final AuthService repository;
    /** Written by the injector. */
    public ViewModelProviderFactory viewModelFactory;
    /** The address last submitted. */
    public String email = "";

    public final SingleEventLiveData<Resource<String>> emailResult = new SingleEventLiveData<>();
    public final SingleEventLiveData<Boolean> sendState = new SingleEventLiveData<>();
    public final SingleEventLiveData<Resource<String>> sendResult = new SingleEventLiveData<>();
    public final SingleEventLiveData<Resource<String>> sendEvent = new SingleEventLiveData<>();

    public EmailViewModel(PreferenceHelper preferenceHelper, UserApi userApi, PaymentApi paymentApi) {
        this.preferences = preferenceHelper;
        this.repository = new AuthService(preferenceHelper, paymentApi, userApi);
    }

    /**
     * Sends the verification email again to the stored address. The resend button is held off
     * (sendState true) until the timer ends; the outcome reaches sendResult.
     */
    public void resend() {
        if (Boolean.TRUE.equals(sendState.getValue())) {
            return;
        }
        sendState.setValue(true);
        track(Observable.timer(RESEND_SECONDS, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> sendState.setValue(false), error -> sendState.setValue(false)));
        email = preferences.prefs.getString("pref_key_email", "");
        sendEvent.setValue(Resource.success(email));
        Single request = repository.requestVerification(email);
        request.doOnSubscribe(new EmailCompleteCallback(this, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmailTimerCallback(this, 0), new EmailSuccessCallback(this, 0));
    }
}
