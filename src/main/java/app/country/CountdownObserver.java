/*
 * Waits for a stream to complete and then restarts the view model's countdown; values and errors
 * are ignored, so an error never restarts it. VerifyResultConsumer subscribes it to a three second
 * timer.
 */
package app.country;

import io.reactivex.observers.DisposableObserver;

public final class CountdownObserver extends DisposableObserver<Object> {

    public final VerificationViewModel viewModel;

    public CountdownObserver(VerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(Object value) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
        viewModel.startCountdown();
    }
}
