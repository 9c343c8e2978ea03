/*
 * Branch-selected Consumer for VerificationViewModel. Branch 0 hands a Disposable to track, branch
 * 1 turns a Resource into countdown state, branch 2 clears countdownRunning on a countdown error,
 * and any other value forwards a Resource unchanged to verifyResult. On success, branch 1 posts
 * ErrorDetail kind 1 and restarts the countdown three seconds later through CountdownObserver. On
 * failure it posts an error whose ErrorDetail carries the server's error code.
 */
package app.country;

import app.result2.Resource;

import java.util.Objects;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import lifecycle.SingleEventLiveData;

import org.json.JSONException;

public final class VerifyResultConsumer implements Consumer {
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
                Disposable disposable = (Disposable) obj;
                // Replaces (disposes) an earlier copy and keeps the subscription until the view model is cleared.
                this.viewModel.track(disposable);
                return;
            case 1:
                Resource result = (Resource) obj;
                verificationViewModel = viewModel;
                boolean hasData = result.hasData();
                SingleEventLiveData<Resource<ErrorDetail>> singleEventLiveData = verificationViewModel.countdownResult;
                if (hasData) {
                    // Kind 1 is posted before the restart; startCountdown later posts kind 2 for
                    // ticks and kind 0 on completion.
                    singleEventLiveData.setValue(Resource.success(new ErrorDetail(1, "")));
                    // after a 3 second delay the countdown is started again
                    Observable<Long> single = Observable.timer(3L, TimeUnit.SECONDS).doOnSubscribe(new LoginResultConsumer(verificationViewModel, 3)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    CountdownObserver countdownObserver = new CountdownObserver(verificationViewModel);
                    // The timer emits one value and completes, and CountdownObserver reacts only
                    // to that completion by calling startCountdown.
                    single.subscribe(countdownObserver);
                    return;
                }

                int i = result.errorCode;
                String str = result.message;
                String str2 = "";
                // For 400 and 403, error_code from the JSON body goes into the ErrorDetail; a body
                // that is not JSON or lacks the key leaves it empty.
                if (i == 400 || i == 403) {
                    try {
                        str2 = new JSONObject(str).getString("error_code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    singleEventLiveData.setValue(Resource.error(i, str, new ErrorDetail(str2)));
                    return;
                } else if (i == 429) {
                    // 429 gets the fixed code E100, the same as CodeResultConsumer; other statuses
                    // get an empty code.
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
                // Only the running flag changes; countdownResult is not updated on error.
                verificationViewModel.countdownRunning = false;
                return;
            default:
                Resource resource = (Resource) obj;
                verificationViewModel = viewModel;
                // The zipped session Resource from LoginResultConsumer arrives already mapped to
                // success("") or an error, so it is posted as is.
                verificationViewModel.verifyResult.setValue(resource);
                return;
        }
    }
}
