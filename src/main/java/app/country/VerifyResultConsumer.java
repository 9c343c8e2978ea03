package app.country;

import app.result2.Resource;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import lifecycle.SingleEventLiveData;

import org.json.JSONException;

/**
 * Branch 0 adds a disposable, 1 turns a verify result into countdownResult, 2 clears
 * countdownRunning, and the default posts a Resource to verifyResult.
 */
public final class VerifyResultConsumer implements dj.c_2 {
    public final int branch;
    public final VerificationViewModel viewModel;

    public VerifyResultConsumer(VerificationViewModel viewModel, int i) {
        this.branch = i;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object obj) {
        VerificationViewModel verificationViewModel;
        switch (branch) {
            case 0:
                cj.b_2 disposable = (cj.b_2) obj;
                verificationViewModel = viewModel;
                cj.a_2 disposableGroup = verificationViewModel.disposables;
                disposableGroup.c(disposable);
                disposableGroup.b(disposable);
                return;
            case 1:
                Resource result = (Resource) obj;
                verificationViewModel = viewModel;
                boolean hasData = result.hasData();
                SingleEventLiveData<Resource<ErrorDetail>> singleEventLiveData = verificationViewModel.countdownResult;
                if (hasData) {
                    // Type 1 marks success here. The countdown uses type 2 for ticks and 0 for its
                    // finish.
                    singleEventLiveData.setValue(Resource.success(new ErrorDetail(1, "")));
                    // after a 3 second delay the countdown is started again
                    aj.d_2 single = new jj.e_2<>(aj.d_2.j(3L, TimeUnit.SECONDS), new LoginResultConsumer(verificationViewModel, 3)).i(qj.a_2.b).f(bj.a_2.a());
                    CountdownObserver countdownObserver = new CountdownObserver(verificationViewModel);
                    single.a(countdownObserver);
                    return;
                }

                int i = result.errorCode;
                String str = result.message;
                String str2 = "";
                // Errors carry the code in an ErrorDetail. For 400 and 403, error_code is parsed
                // from the JSON message and left empty if parsing fails.
                if (i == 400 || i == 403) {
                    try {
                        str2 = new rl.b_2(str).j("error_code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    singleEventLiveData.setValue(Resource.error(i, str, new ErrorDetail(str2)));
                    return;
                } else if (i == 429) {
                    // 429 maps to E100, as in CodeResultConsumer.
                    singleEventLiveData.setValue(Resource.error(i, str, new ErrorDetail("E100")));
                    return;
                } else {
                    singleEventLiveData.setValue(Resource.error(i, str, new ErrorDetail("")));
                    return;
                }
            case 2:
                Throwable th = (Throwable) obj;
                verificationViewModel = viewModel;
                Objects.toString(th);
                // A countdown error only clears the flag, and nothing is published.
                verificationViewModel.countdownRunning = false;
                return;
            default:
                Resource resource = (Resource) obj;
                verificationViewModel = viewModel;
                verificationViewModel.verifyResult.setValue(resource);
                return;
        }
    }
}
