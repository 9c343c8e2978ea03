package email;

import app.result2.Resource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Kind 1 maps the submit result: on success the address is stored with email state 1 (sent, not
 * yet verified), so the email step routes to its notice screen. Kind 0 keeps a resend's
 * subscription until the view model is cleared.
 */
public final class EmailCompleteCallback implements Function<Resource, Resource>, Consumer<Disposable> {
    public final EmailViewModel viewModel;
    public final int kind;

    public EmailCompleteCallback(EmailViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Resource apply(Resource result) {
        if (result.hasData()) {
            viewModel.preferences.setEmail(viewModel.email);
            viewModel.preferences.setEmailState(1);
        }
        return result;
    }

    @Override
    public void accept(Disposable disposable) {
        viewModel.track(disposable);
    }
}
