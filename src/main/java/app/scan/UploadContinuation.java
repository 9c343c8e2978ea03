/*
 * Has two roles, chosen by which interface method runs, and firstArg and secondArg change type
 * with them. As an Rx function, apply treats them as a ScooterPhotoViewModel and a RequestBody:
 * given a photo history Resource with data, it uploads the body to the returned photo URL;
 * otherwise it returns a Single holding an error Resource. As a Task continuation, then casts them
 * to a Context and an Intent and may chain a further task.
 */
package app.scan;

import android.content.Context;
import android.content.Intent;

import callbacks.IndexedTransformer;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

import app.model.RentalPhoto;

import okhttp3.RequestBody;

import org.json.JSONException;

import app.result2.Resource;

public final class UploadContinuation implements io.reactivex.functions.Function, Continuation {
    public final boolean useLegacyFlag;
    public final Object firstArg;
    public final Object secondArg;

    public UploadContinuation(Object firstArg, Object secondArg, boolean useLegacyFlag) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.useLegacyFlag = useLegacyFlag;
    }

    @Override
    public final Object apply(Object obj) {
        ScooterPhotoViewModel viewModel = (ScooterPhotoViewModel) this.firstArg;
        RequestBody requestBody = (RequestBody) this.secondArg;
        Resource response = (Resource) obj;
        int code = 0;
        aj.d_2 result;
        if (response.hasData()) {
            String photoUrl = ((RentalPhoto) response.data).getPhotoUrl();
            result = viewModel.repository.api.uploadPhoto(photoUrl, requestBody)
                    .i(io.reactivex.schedulers.Schedulers.io())
                    .c(new IndexedTransformer(9));
        } else {
            // Example: a 409 with body {"code":100117} and useLegacyFlag true gives 100117 and
            // sets retryState to 0; with the flag false, retryState is left alone.
            code = response.errorCode;
            // a conflict carries the real code in its body
            if (code == 409) {
                try {
                    JSONObject json = new JSONObject(response.message);
                    code = json.getInt("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (useLegacyFlag) {
                if (code != 100117 && code != 100119) {
                    if (code == 100118) {
                        viewModel.retryState = 1;
                    }
                } else {
                    viewModel.retryState = 0;
                }
            }

            // Returned as a value that holds the code, with an empty message and null data.
            result = io.reactivex.Single.just(Resource.error(code, "", null));
        }
        return result;
    }

    @Override
    public final Object then(Task task) {
        Context context = (Context) this.firstArg;
        Intent intent = (Intent) this.secondArg;
        Object lock = ug.k_2.c;
        // The task result is read as an Integer; only when rc.e_2.a() returns true and that result
        // is 402 is a new task chained, otherwise the same task passes through.
        if (rc.e_2.a() && ((Integer) task.getResult()).intValue() == 402) {
            return ug.k_2.a(context, intent, useLegacyFlag)
                    .continueWith(new o.a_2(2), new yf.b_2(2));
        } else {
            return task;
        }
    }
}
