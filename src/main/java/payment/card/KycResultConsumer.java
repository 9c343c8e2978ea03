/*
 * Two callbacks for PaymentViewModel's KYC-setting request, chosen by the constructor index. Index
 * 0 reads the Retrofit response, and index 1 registers the subscription in the view model's
 * disposable group. loadCards uses index 1 as doOnSubscribe and index 0 as the success handler.
 */
package payment.card;

import io.reactivex.disposables.Disposable;
import app.disposable.DisposableGroup;
import io.reactivex.functions.Consumer;
import lifecycle.SingleEventLiveData;
import app.model.KycSetting;
import retrofit2.Response;

public final class KycResultConsumer implements Consumer {
    // Selects which callback this consumer runs.
    public final int $classIndex;
    public final PaymentViewModel viewModel;

    public KycResultConsumer(final PaymentViewModel paymentViewModel, final int n) {
        this.$classIndex = n;
        this.viewModel = paymentViewModel;
    }

    @Override
    public final void accept(final Object o) {
        final int $classIndex = this.$classIndex;
        final PaymentViewModel paymentViewModel = this.viewModel;
        if ($classIndex == 0) {
            final Response response = (Response) o;
            final Object data = response.body();
            final SingleEventLiveData<KycResult> kycResults = paymentViewModel.kycResults;
            // A null body, which Retrofit gives for a non-2xx response, becomes a failed result
            // with an empty KycSetting and the unknown error code. The HTTP status itself is never
            // checked.
            if (data != null) {
                final KycSetting kycSetting = (KycSetting) data;
                kycResults.setValue(new KycResult(true, kycSetting, null));
            }
            else {
                kycResults.setValue(new KycResult(false, new KycSetting(), ErrorCode.ERROR_CODE_UNKNOWN));
            }
        }
        else {
            final Disposable disposable = (Disposable) o;
            final DisposableGroup disposables = paymentViewModel.disposables;
            disposables.remove(disposable);
            disposables.add(disposable);
        }
    }
}
