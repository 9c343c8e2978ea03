/*
 * Runs one of three callbacks for PaymentViewModel, picked by the index given at construction.
 * Index 0 registers a subscription in the view model's disposable group. Index 1 turns a
 * KYC-setting failure into a failed KycResult. Any other index turns a binding Resource into a
 * BindingResult on bindingResults. PaymentViewModel uses index 0 as doOnSubscribe in several
 * chains, index 1 as the KYC error handler and index 2 for the prime upload reply.
 */
package payment.card;

import org.json.JSONException;

import io.reactivex.disposables.Disposable;
import app.disposable.DisposableGroup;
import io.reactivex.functions.Consumer;
import org.json.JSONObject;
import lifecycle.SingleEventLiveData;
import logging.Logger2;
import app.model.KycSetting;
import app.model.UploadPrime;
import app.result2.Resource;

public final class BindingResultConsumer implements Consumer {
    // Selects which callback this consumer runs.
    public final int $classIndex;
    public final PaymentViewModel viewModel;

    public BindingResultConsumer(final PaymentViewModel paymentViewModel, final int n) {
        this.$classIndex = n;
        this.viewModel = paymentViewModel;
    }

    @Override
    public final void accept(final Object o) {
        final int $classIndex = this.$classIndex;
        final PaymentViewModel paymentViewModel = this.viewModel;
        switch ($classIndex) {
            case 0: {
                final Disposable disposable = (Disposable) o;
                final DisposableGroup disposables = paymentViewModel.disposables;
                disposables.remove(disposable);
                disposables.add(disposable);
                return;
            }
            case 1: {
                final Throwable throwable = (Throwable) o;
                Logger2.log("get KYC setting onError: " + throwable);
                // Observers get an empty KycSetting together with the unknown error code.
                final KycResult kycResult = new KycResult(false, new KycSetting(), ErrorCode.ERROR_CODE_UNKNOWN);
                paymentViewModel.kycResults.setValue(kycResult);
                return;
            }
            default: {
                final Resource resource = (Resource) o;
                final boolean hasData = resource.hasData();
                final String message = resource.message;
                final SingleEventLiveData<BindingResult> bindingResults = paymentViewModel.bindingResults;
                if (!hasData) {
                    int errorCode;
                    try {
                        // The error message is expected to be JSON with an integer code, so
                        // {"code": 5} yields 5. Text that is not JSON, or has no code key, throws
                        // and falls to -1.
                        errorCode = new JSONObject(message).getInt("code");
                    }
                    catch (JSONException e) {
                        Logger2.log("Failed to parse binding result: " + message);
                        errorCode = -1;
                    }
                    ErrorCode matched = null;
                    // A linear search over ErrorCode looks for a matching code. Any code with no
                    // matching constant leaves matched null, and it becomes the unknown error.
                    for (final ErrorCode candidate : ErrorCode.values()) {
                        if (candidate.code == errorCode) {
                            matched = candidate;
                            break;
                        }
                    }
                    final ErrorCode errorCode2 = matched == null ? ErrorCode.ERROR_CODE_UNKNOWN : matched;
                    bindingResults.setValue(new BindingResult(false, null, errorCode2));
                    return;
                }
                final Object data = resource.data;
                // Success needs a non-null UploadPrime with a non-empty payment URL. A missing or
                // empty URL falls through to the unknown error below.
                if (data != null) {
                    final UploadPrime uploadPrime = (UploadPrime) data;
                    if (uploadPrime.getPaymentUrl() != null && !uploadPrime.getPaymentUrl().isEmpty()) {
                        final String paymentUrl = uploadPrime.getPaymentUrl();
                        bindingResults.setValue(new BindingResult(true, paymentUrl, null));
                        return;
                    }
                }
                bindingResults.setValue(new BindingResult(false, null, ErrorCode.ERROR_CODE_UNKNOWN));
                return;
            }
        }
    }
}
