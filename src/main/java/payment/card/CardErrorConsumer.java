/*
 * Two error callbacks for PaymentViewModel, chosen by the constructor index. Index 0 turns a
 * failed payment-status query into an error Resource on uploadResults. Index 1 logs a failed
 * credit-card fetch and posts an unknown-error CardResult.
 */
package payment.card;

import java.util.Objects;

import io.reactivex.functions.Consumer;
import logging.Logger2;
import app.result2.Resource;

public final class CardErrorConsumer implements Consumer {
    // Selects which callback this consumer runs.
    public final int $classIndex;
    public final PaymentViewModel viewModel;

    public CardErrorConsumer(final PaymentViewModel paymentViewModel, final int n) {
        this.$classIndex = n;
        this.viewModel = paymentViewModel;
    }

    @Override
    public final void accept(final Object o) {
        final int $classIndex = this.$classIndex;
        final PaymentViewModel paymentViewModel = this.viewModel;
        if ($classIndex == 0) {
            final Throwable throwable = (Throwable) o;
            Objects.toString(throwable);
            // The error carries code 0 and an empty message whatever the throwable was, so
            // observers cannot tell failure kinds apart.
            final Resource resource = Resource.error(0, "", null);
            paymentViewModel.uploadResults.setValue(resource);
        }
        else {
            final Throwable throwable = (Throwable) o;
            Logger2.log("verification3DFinished, get credit card onError: " + throwable);
            final CardResult cardResult = new CardResult(false, ErrorCode.ERROR_CODE_UNKNOWN);
            paymentViewModel.cardResults.setValue(cardResult);
        }
    }
}
