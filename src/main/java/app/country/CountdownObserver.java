package app.country;

/**
 * Values and errors are ignored; only completion restarts the countdown through startCountdown.
 */
public final class CountdownObserver extends oj.a_2 {

    public final VerificationViewModel viewModel;

    public CountdownObserver(VerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void e(Object value) {
    }

    @Override
    public void d(Throwable e) {
    }

    @Override
    public void b() {
        viewModel.startCountdown();
    }
}
