package email;

import app.result2.Resource;
import io.reactivex.functions.Consumer;

/**
 * Takes a request's throwable: kind 2 (submit) publishes an error with code 0 to emailResult, kind
 * 0 (resend) to sendResult.
 */
public final class EmailSuccessCallback implements Consumer<Throwable> {
    public final EmailViewModel viewModel;
    public final int kind;

    public EmailSuccessCallback(EmailViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable th) {
        (kind == 2 ? viewModel.emailResult : viewModel.sendResult).setValue(Resource.error(0, "", ""));
    }
}
