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
        codeResult.j(response);

        // The whole file is sent as image/jpeg and is read when the body is written.
        final RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);

        aj.d_2 retried = repository.fetchHistory(rentalId);
        ResultRelayConsumer relayConsumer = new ResultRelayConsumer(this, 0);
        UploadContinuation mapper = new UploadContinuation(this, requestFile, hasReceipt);

        // Fetches the history, maps it through UploadContinuation, then hands the result to
        // UploadResultHandler. Errors go to ErrorConsumer's default case, which posts code 0.
        aj.d_2 uploadResult = new jj.e_2<>(retried, relayConsumer)
                .c(mapper)
                .f(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        UploadResultHandler resultConsumer = new UploadResultHandler(this, rentalId, hasReceipt);
        ErrorConsumer errorConsumer = new ErrorConsumer(this, 2);
        uploadResult.a(new hj.f_2<>(resultConsumer, errorConsumer));
    }
}
