/*
 * One Consumer class serves three RxJava callbacks of VerificationViewModel, and the branch number
 * fixed at construction picks which one. Branch 0 turns the Resource of a send-code request into a
 * result on sendCodeResult. Branch 1 turns a Throwable into a blank error (code 0, empty message
 * and code) on verifyResult. Any other value passes a Disposable to the view model's track. Each
 * branch casts obj to the type it expects, so pairing a branch with the wrong stream throws
 * ClassCastException.
 */
package app.country;

import app.result2.Resource;

import java.util.Objects;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;


import lifecycle.SingleEventLiveData;

import org.json.JSONException;

public final class CodeResultConsumer implements Consumer {
    public final int branch;
    public final VerificationViewModel viewModel;

    public CodeResultConsumer(VerificationViewModel viewModel, int i) {
        this.branch = i;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object obj) {

        // Stays empty when the body is not JSON or lacks error_code, so the error then carries an
        // empty code.
        String str = "";
        switch (branch) {
            case 0:
                Resource result = (Resource) obj;
                VerificationViewModel viewModel = this.viewModel;
                boolean hasData = result.hasData();
                SingleEventLiveData<Resource<String>> singleEventLiveData = viewModel.sendCodeResult;
                if (hasData) {
                    // Success reports the phone number stored by requestVerificationCode, not
                    // anything from the response body.
                    singleEventLiveData.setValue(Resource.success(viewModel.phoneNumber));
                    return;
                }
                int i = result.errorCode;
                String str2 = result.message;
                // For 400 or 403 the body is read as JSON: a message {"error_code":"X1"} gives X1
                // as the error's third argument.
                if (i == 400 || i == 403) {
                    try {
                        str = new JSONObject(str2).getString("error_code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    singleEventLiveData.setValue(Resource.error(i, str2, str));
                    return;
                } else if (i == 429) {
                    singleEventLiveData.setValue(Resource.error(i, str2, "E100"));
                    return;
                } else {
                    singleEventLiveData.setValue(Resource.error(i, str2, ""));
                    return;
                }
            case 1:
                Throwable th = (Throwable) obj;
                viewModel = this.viewModel;
                Objects.toString(th);
                Resource error = Resource.error(0, "", "");
                viewModel.verifyResult.setValue(error);
                return;
            default:
                Disposable disposable = (Disposable) obj;
                // Replaces (disposes) an earlier copy and keeps the subscription until the view model is cleared.
                this.viewModel.track(disposable);
                return;
        }
    }
}
