/*
 * Two callbacks for PaymentViewModel, chosen by the constructor index. Index 0 repackages a
 * payment-status Resource onto uploadResults. Index 1 handles a failed prime upload: it logs the
 * failure and posts a failed BindingResult whose error code depends on the exception type.
 */
package payment.card;

import java.net.SocketTimeoutException;

import io.reactivex.functions.Consumer;
import lifecycle.SingleEventLiveData;
import app.model.TripSchedule;
import app.result2.Resource;

public final class UploadResultConsumer implements Consumer {
    // Selects which callback this consumer runs.
    public final int $classIndex;
    public final PaymentViewModel viewModel;

    public UploadResultConsumer(final PaymentViewModel paymentViewModel, final int n) {
        this.$classIndex = n;
        this.viewModel = paymentViewModel;
    }

    @Override
    public final void accept(final Object o) {
        final int $classIndex = this.$classIndex;
        final PaymentViewModel paymentViewModel = this.viewModel;
        if ($classIndex == 0) {
            final Resource resource = (Resource) o;
            final boolean hasData = resource.hasData();
            final SingleEventLiveData uploadResults = paymentViewModel.uploadResults;
            if (hasData) {
                // Only the data is carried over, cast to TripSchedule. On failure only the error
                // code survives, with an empty message.
                uploadResults.setValue(Resource.success((TripSchedule) resource.data));
            }
            else {
                uploadResults.setValue(Resource.error(resource.errorCode, "", null));
            }
        }
        else {
            final Throwable throwable = (Throwable) o;
            Logger2Bridge.log(throwable);
            final SingleEventLiveData<BindingResult> bindingResults = paymentViewModel.bindingResults;
            // Only a socket timeout maps to the timeout code. Any other throwable, including other
            // IO failures, becomes the unknown error.
            if (throwable instanceof SocketTimeoutException) {
                bindingResults.setValue(new BindingResult(false, null, ErrorCode.ERROR_CODE_TIMEOUT));
            }
            else {
                bindingResults.setValue(new BindingResult(false, null, ErrorCode.ERROR_CODE_UNKNOWN));
            }
        }
    }

    private static final class Logger2Bridge {
        private static void log(final Throwable throwable) {
            logging.Logger2.log("upload onError: " + throwable + ". return unknown error code");
        }
    }
}
