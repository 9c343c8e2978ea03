/*
 * One class serves as consumer, transformer and work task for several unrelated callers. The kind
 * given at construction chooses what each method does and how source and payload are cast. accept
 * handles a payment response saved through AuthService, a popup result for StartupViewModel and a
 * rent retry for RentalViewModel. apply turns a presigned-upload Resource into an upload Single,
 * or a scooter-list response into a keyed map. Any kind a method does not list falls into its
 * default branch, so a mismatched kind ends in a ClassCastException.
 */
package app.service;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableEmitter;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import api.response.ScooterListResponse;
import app.callbacks2.DispatchAdapter;
import app.data.repositories.RentDataRepository;
import app.home.StartupViewModel;
import app.model.PopupInfo;
import app.model.PresignedUpload;
import app.model.UserPayment;
import retrofit2.Response;
import app.rental.RentalViewModel;
import app.result2.LoadState;
import app.result2.Resource;
import io.reactivex.Emitter;
import app.work.WorkQueue;
import functional.ThrowingConsumer;
import functional.Transformer;
import lifecycle.SingleEventLiveData;

public final class ResultHandler implements ThrowingConsumer, Transformer, WorkQueue.Task2 {
    /**
     * accept and apply both read this value; execute ignores it.
     */
    public final int kind;
    public final Object source;
    public final Object payload;

    public ResultHandler(int kind, Object source, Object payload) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public final void accept(Object value) {
        int type = kind;
        Object arg = payload;
        Object owner = source;
        switch (type) {
            case 0:
                {
                    AuthService service = (AuthService) owner;
                    Emitter callback = (Emitter) arg;
                    Response response = (Response) value;
                    service.getClass();
                    Object data = response.body();
                    // As in AuthService.fetchSession, settings are saved before success is
                    // emitted, and an empty body emits an error item without completing.
                    if (data != null) {
                        UserPayment payment = (UserPayment) data;
                        AuthService.saveSettings(service, payment);
                        Resource resource = Resource.success((UserPayment) response.body());
                        ObservableEmitter emitter = (ObservableEmitter) callback;
                        emitter.onNext(resource);
                        emitter.onComplete();
                    } else {
                        Resource resource = Resource.error(response.code(), "", new UserPayment());
                        ((ObservableEmitter) callback).onNext(resource);
                    }
                    return;
                }
            case 3:
                {
                    StartupViewModel viewModel = (StartupViewModel) owner;
                    PopupInfo popup = (PopupInfo) arg;
                    Resource resource = (Resource) value;
                    int idle = StartupViewModel.STATE_IDLE;
                    viewModel.getClass();
                    LoadState status = resource.status;
                    LoadState success = LoadState.SUCCESS;
                    PreferenceHelper helper = viewModel.preferenceHelper;
                    SingleEventLiveData<PopupInfo> settings = viewModel.settingsLiveData;
                    // Both outcomes publish the popup and store its id; only success marks it
                    // enabled first.
                    if (status == success) {
                        popup.enabled = true;
                        settings.setValue(popup);
                        helper.setLinepayPromotionId(popup.getId());
                    } else {
                        settings.setValue(popup);
                        helper.setLinepayPromotionId(popup.getId());
                    }
                    return;
                }
            default:
                {
                    RentalViewModel viewModel = (RentalViewModel) owner;
                    String scooterCode = (String) arg;
                    // The resource is never inspected here; only the stored user status decides
                    // the outcome.
                    Resource resource = (Resource) value;
                    PreferenceHelper helper = viewModel.preferenceHelper;
                    // Status 3 clears the message and resets the expiry time to 0, then retries
                    // the rent for the scooter code only if isWithinRideRange holds. Any other
                    // status posts an error Resource with code -1 and calls
                    // isPaymentSetupComplete.
                    if (helper.getUserStatus() == 3) {
                        viewModel.messageSubject.setValue("");
                        helper.setAccessTokenExpiredTime(0L);
                        if (viewModel.isWithinRideRange()) {
                            viewModel.requestRentScooter(1, "", scooterCode);
                        }
                    } else {
                        Resource error = Resource.error(-1, "", null);
                        viewModel.reserveResultSubject.setValue(error);
                        viewModel.isPaymentSetupComplete();
                    }
                    return;
                }
        }
    }

    @Override
    public final Object apply(Object value) {
        int type = kind;
        HashMap map = null;
        Object arg = payload;
        Object owner = source;
        switch (type) {
            case 1:
                {
                    ProfileLoader loader = (ProfileLoader) owner;
                    String path = (String) arg;
                    Resource resource = (Resource) value;
                    loader.getClass();
                    Single single;
                    // With data, the file at the payload path is uploaded to the presigned URL, as
                    // a request body typed by the presigned content type. Without data, the error
                    // code and message are passed on in an already-finished Single, so a flatMap
                    // chain keeps one shape.
                    if (resource.hasData()) {
                        PresignedUpload presigned = (PresignedUpload) resource.data;
                        String contentType = presigned.getContentType();
                        File file = new File(path);
                        RequestBody body = RequestBody.create(MediaType.parse(contentType), file);
                        String url = presigned.getPresignedUrl();
                        single = loader.api.service.uploadImage(url, body).subscribeOn(Schedulers.io()).map(new DispatchAdapter(23));
                    } else {
                        int defaultCode = AuthService.DEFAULT_CODE;
                        single = Single.just(Resource.error(resource.errorCode, resource.message, null));
                    }
                    return single;
                }
            default:
                {
                    RentDataRepository repository = (RentDataRepository) owner;
                    String key = (String) arg;
                    Response response = (Response) value;
                    repository.getClass();
                    ScooterListResponse body = (ScooterListResponse) response.body();
                    Single single;
                    // Any code other than 200 yields an error Resource with that code and no data.
                    if (response.code() != 200) {
                        single = Single.just(Resource.error(response.code(), "", null));
                    } else {
                        repository.updateCache(body);
                        // When the body's value is null the map stays null, so the success then
                        // carries null data. Otherwise the map holds one entry under the payload
                        // key.
                        if (body.getValue() != null) {
                            map = new HashMap<>();
                            map.put(key, body.getValue());
                        }
                        // Set only on a 200, after the cache update.
                        repository.preferences.prefs.edit().putBoolean("pref_key_ever_get_full_scooter_list", true).apply();
                        single = Single.just(Resource.success(map));
                    }
                    return single;
                }
        }
    }

    @Override
    public final Object execute() {
        // Ignores kind and casts source and payload directly, so it works only for an instance
        // built with these two types.
        xb.i_2 scheduler = (xb.i_2) source;
        rb.s_2 context = (rb.s_2) payload;
        return scheduler.c.L0(context);
    }
}
