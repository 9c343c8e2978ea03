/*
 * Takes the upload result in ScooterPhotoViewModel.uploadPhoto and finishes the return step. A
 * successful upload posts {action: 0} for rentalId with the stored authorization header, and only
 * the outcome of that reply reaches codeResult. A failed upload posts its own code at once.
 * retryState changes only when fromReceipt is true.
 */
package app.scan;


import java.util.HashMap;


import app.result2.LoadState;
import app.result2.Resource;

import app.service.HistoryFetcher;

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
        // The check is on status, not on data, so a SUCCESS with null data still posts the action.
        if (status == success) {
            HistoryFetcher fetcher = viewModel.repository;
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("action", action);

            String tokenWithBearer = fetcher.prefs.getAuthorizationHeader();
            // Was IndexedMapper kind 15: the reply as a Resource.
            io.reactivex.Single<Resource<Void>> response = fetcher.api.postAction(tokenWithBearer, rentalId, hashMap)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(Resource::fromResponse);

            ResultRelayConsumer relayConsumer = new ResultRelayConsumer(viewModel, 1);
            io.reactivex.Single<Resource<Void>> observeOnScheduler = response.doOnSubscribe(relayConsumer::accept).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

            ResultConsumer resultConsumer = new ResultConsumer(viewModel, 2);
            // Was ActionConsumer kind 1: the confirmed photo settles the upload (action 0 as its
            // data); a refused one reports its code. Errors go to ResultConsumer's default case,
            // which posts code 0 on codeResult.
            observeOnScheduler.subscribe(new io.reactivex.internal.observers.ConsumerSingleObserver<>(result -> {
                // Either data or a SUCCESS status counts as confirmed; codeResult then gets data
                // 0, which ScooterPhotoFragment answers by popping back.
                if (result.hasData() || result.status == LoadState.SUCCESS) {
                    if (fromReceipt) viewModel.retryState = 2;
                    viewModel.codeResult.setValue(Resource.success(action));
                } else {
                    viewModel.codeResult.setValue(Resource.error(result.errorCode, "", action));
                }
            }, resultConsumer::accept));
        } else {
            int errorCode = resource.errorCode;
            // Example: a failed upload with code 403 from a receipt flow sets retryState to 0 and
            // then, like any code, reaches ScooterPhotoFragment, where 403 opens the expired
            // dialog.
            if (errorCode == 403 && fromReceipt) {
                viewModel.retryState = 0;
            }

            Resource responseResource = Resource.error(errorCode, "", action);
            viewModel.codeResult.setValue(responseResource);
        }
    }
}
