package app.scan;

import api.ApiService;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import java.io.File;
import java.util.List;

import lifecycle.DisposableViewModel;
import lifecycle.SingleEventLiveData;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.result2.Resource;

import app.service.HistoryFetcher;
import app.model.RentalPhoto;

/**
 * Shared by both scan fragments through the activity's store. Holds the upload chain and the
 * LiveData outputs.
 */
public final class ScooterPhotoViewModel extends DisposableViewModel {
    public static final int DEFAULT_CODE;

    public final HistoryFetcher repository;
    /**
     * Starts at 2. Upload errors set it to 0 for codes 100117 and 100119 or a receipt 403, and to
     * 1 for 100118.
     */
    public int retryState = 2;

    public final SingleEventLiveData<List<ScanBounds>> items = new SingleEventLiveData<>();

    public final SingleEventLiveData<Boolean> pending = new SingleEventLiveData<>();
    public final SingleEventLiveData<Resource<String>> payloadResult = new SingleEventLiveData<>();
    public final SingleEventLiveData<Resource<Integer>> codeResult = new SingleEventLiveData<>();

    static {
        DEFAULT_CODE = 0;
    }

    public ScooterPhotoViewModel(PreferenceHelper preferenceHelper, ApiService apiService) {
        super();
        this.repository = new HistoryFetcher(preferenceHelper, apiService);
    }

    public final void uploadPhoto(final String rentalId, File file, final boolean hasReceipt) {
        Resource response = Resource.loading(null);
        // Loading is posted first, so observers see it before any network result.
        codeResult.setValue(response);

        // The whole file is sent as image/jpeg and is read when the body is written.
        final RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);

        io.reactivex.Single<Resource<RentalPhoto>> retried = repository.fetchHistory(rentalId);
        ResultRelayConsumer relayConsumer = new ResultRelayConsumer(this, 0);

        // Fetches the history, uploads to its URL (was UploadContinuation), then hands the result
        // to UploadResultHandler. Errors go to ErrorConsumer's default case, which posts code 0.
        io.reactivex.Single<Resource> uploadResult = retried.doOnSubscribe(relayConsumer::accept)
                .flatMap(photo -> uploadTo(photo, requestFile, hasReceipt))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        UploadResultHandler resultConsumer = new UploadResultHandler(this, rentalId, hasReceipt);
        ErrorConsumer errorConsumer = new ErrorConsumer(this, 2);
        uploadResult.subscribe(new io.reactivex.internal.observers.ConsumerSingleObserver<>(resultConsumer::accept, errorConsumer::accept));
    }

    /**
     * With data, the photo goes to the returned URL; otherwise the error becomes a single Resource
     * so the chain continues instead of failing (was UploadContinuation's apply).
     */
    private io.reactivex.Single<Resource> uploadTo(Resource<RentalPhoto> response, RequestBody requestBody, boolean useLegacyFlag) {
        if (response.hasData()) {
            String photoUrl = response.data.getPhotoUrl();
            return repository.api.uploadPhoto(photoUrl, requestBody)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(reply -> (Resource) Resource.fromResponse(reply));
        }
        int code = response.errorCode;
        // a conflict carries the real code in its body
        if (code == 409) {
            try {
                code = new org.json.JSONObject(response.message).getInt("code");
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
        }
        // retryState changes only when the flag is set, using the same code mapping as
        // ResultConsumer.
        if (useLegacyFlag) {
            if (code == 100117 || code == 100119) {
                retryState = 0;
            } else if (code == 100118) {
                retryState = 1;
            }
        }
        return io.reactivex.Single.just(Resource.error(code, "", null));
    }

    /** Asks for the ride's photo link; ResultConsumer kind 1 posts it (or the error) on payloadResult. */
    public final void loginPayload(String rentalId) {
        track(repository.fetchHistory(rentalId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer(this, 1), new ResultConsumer(this, 2)));
    }

    /**
     * The numbers a successful answer carries, comma-separated (start time and rent id); an answer
     * with any part that is not a number gives an empty array.
     */
    public final int[] sendPayload(String payload) {
        String[] parts = payload.split(",");
        int[] numbers = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            try {
                numbers[i] = Integer.parseInt(parts[i].trim());
            } catch (NumberFormatException e) {
                return new int[0];
            }
        }
        return numbers;
    }
}
