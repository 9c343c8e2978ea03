package app.scan;

import callbacks.ActionConsumer;

import java.util.HashMap;

import mapping.IndexedMapper;

import app.result2.LoadState;
import app.result2.Resource;

import app.service.HistoryFetcher;

/**
 * On success, posts action 0 for the rental. On failure, posts the error code on codeResult.
 */
public final class UploadResultHandler implements io.reactivex.functions.Consumer {
    public final boolean fromReceipt;
    public final String rentalId;
    public final ScooterPhotoViewModel viewModel;

    public UploadResultHandler(ScooterPhotoViewModel viewModel, String rentalId, boolean fromReceipt) {
        this.viewModel = viewModel;
        this.rentalId = rentalId;
        this.fromReceipt = fromReceipt;
    }

    @Override
    public final void accept(Object obj) {
        Resource resource = (Resource) obj;
        ScooterPhotoViewModel viewModel = this.viewModel;
        LoadState status = resource.status;
        LoadState success = LoadState.SUCCESS;
        Integer action = 0;
        boolean fromReceipt = this.fromReceipt;
        if (status == success) {
            HistoryFetcher fetcher = viewModel.repository;
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("action", action);

            // The header is read from preferences at call time, not cached.
            String tokenWithBearer = fetcher.prefs.getAuthorizationHeader();
            aj.d_2 response = fetcher.api.postAction(tokenWithBearer, rentalId, hashMap)
                    .i(io.reactivex.schedulers.Schedulers.io()).c(new IndexedMapper(15));

            ResultRelayConsumer relayConsumer = new ResultRelayConsumer(viewModel, 1);
            aj.d_2 observeOnScheduler = new jj.e_2<>(response, relayConsumer).f(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

            ActionConsumer actionConsumer = new ActionConsumer(1, viewModel, fromReceipt);
            ResultConsumer resultConsumer = new ResultConsumer(viewModel, 2);
            // Errors go to ResultConsumer's default case, which posts code 0 on codeResult.
            observeOnScheduler.a(new hj.f_2<>(actionConsumer, resultConsumer));
        } else {
            int errorCode = resource.errorCode;
            // A 403 resets retryState only in the receipt flow.
            if (errorCode == 403 && fromReceipt) {
                viewModel.retryState = 0;
            }

            // The error carries action 0 as its data.
            Resource responseResource = Resource.error(errorCode, "", action);
            viewModel.codeResult.j(responseResource);
        }
    }
}
