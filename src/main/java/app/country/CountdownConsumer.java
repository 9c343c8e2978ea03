/*
 * Branch-selected Consumer for VerificationViewModel streams. Branch 0 turns a send-code failure
 * into a blank error on sendCodeResult, branch 2 renders each countdown tick, and branch 1 and any
 * other value hand a subscription's Disposable to track. obj is cast to the type the chosen branch
 * expects.
 */
package app.country;

import app.result2.Resource;

import java.util.Objects;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;


public final class CountdownConsumer implements Consumer {
    public final int branch;
    public final VerificationViewModel viewModel;

    public CountdownConsumer(VerificationViewModel viewModel, int i) {
        this.branch = i;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object obj) {
        switch (branch) {
            case 0:
                Throwable th = (Throwable) obj;
                VerificationViewModel verificationViewModel = viewModel;
                Objects.toString(th);
                Resource error = Resource.error(0, "", "");
                verificationViewModel.sendCodeResult.setValue(error);
                return;
            case 1:
                Disposable disposable = (Disposable) obj;
                // Replaces (disposes) an earlier copy and keeps the subscription until the view model is cleared.
                this.viewModel.track(disposable);
                return;
            case 2:
                Long l = (Long) obj;
                // Set again on every tick; the completion action in startCountdown and
                // VerifyResultConsumer branch 2 clear it.
                viewModel.countdownRunning = true;
                // Remaining seconds are padded to two digits after "00:", so 9 shows "00:09" and
                // 15 shows "00:15"; ticks use ErrorDetail kind 2, and completion in startCountdown
                // uses kind 0.
                Resource success = Resource.success(new ErrorDetail(2, "00:" + String.format("%02d", l)));
                viewModel.countdownResult.setValue(success);
                return;
            default:
                Disposable disposable2 = (Disposable) obj;
                // Replaces (disposes) an earlier copy and keeps the subscription until the view model is cleared.
                this.viewModel.track(disposable2);
                return;
        }
    }
}
