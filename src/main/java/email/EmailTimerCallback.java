package email;

import app.result2.Resource;
import io.reactivex.functions.Consumer;

/** Publishes a finished request: kind 1 a submit to emailResult, kind 0 a resend to sendResult. */
public final class EmailTimerCallback implements Consumer<Resource> {
    public final EmailViewModel viewModel;
    public final int kind;

    public EmailTimerCallback(EmailViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Resource result) {
        (kind == 1 ? viewModel.emailResult : viewModel.sendResult).setValue(result);
    }
}
