package app.country;

import app.result2.Resource;

import io.reactivex.functions.Consumer;

/**
 * Takes the throwable of a resend request: the code screen gets an error with an empty code, which
 * it shows as its generic message (or the network message when offline).
 */
public final class VerifyErrorConsumer implements Consumer<Throwable> {
    public final int branch;
    public final VerificationViewModel viewModel;

    public VerifyErrorConsumer(VerificationViewModel viewModel, int i) {
        this.branch = i;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable th) {
        viewModel.countdownResult.setValue(Resource.error(0, "", new ErrorDetail("")));
    }
}
