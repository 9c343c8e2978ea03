/*
 * Consumer whose id picks one of three jobs for ScooterPhotoViewModel: case 0 passes a
 * subscription to track, case 1 turns a photo history result into payloadResult, and any other id
 * posts an error with code 0 and data 0 on codeResult.
 */
package app.scan;

import org.json.JSONObject;

import lifecycle.SingleEventLiveData;

import app.model.RentalPhoto;

import org.json.JSONException;

import app.result2.Resource;

import java.util.Objects;

public final class ResultConsumer implements io.reactivex.functions.Consumer {
    public final int id;
    public final ScooterPhotoViewModel viewModel;

    public ResultConsumer(ScooterPhotoViewModel viewModel, int id) {
        this.id = id;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        int id = this.id;
        ScooterPhotoViewModel viewModel = this.viewModel;
        switch (id) {
            case 0: {
                viewModel.track((io.reactivex.disposables.Disposable) obj);
                return;
            }
            case 1: {
                Resource resource = (Resource) obj;
                // With data, the photo URL is posted as a success; otherwise the error code is
                // worked out before it is posted.
                boolean success = resource.hasData();
                SingleEventLiveData payloadResult = viewModel.payloadResult;
                if (success) {
                    String photoUrl = ((RentalPhoto) resource.data).getPhotoUrl();
                    payloadResult.setValue(Resource.success(photoUrl));
                } else {
                    int code = resource.errorCode;
                    // a conflict carries the real code in its body
                    if (code == 409) {
                        try {
                            JSONObject jsonParser = new JSONObject(resource.message);
                            // Example: a 409 with body {"code":100118} becomes 100118; a body that
                            // is not JSON or has no code key leaves 409.
                            code = jsonParser.getInt("code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // 100117 and 100119 set retryState to 0, 100118 sets it to 1, and any other
                    // code leaves it as it was.
                    if (code != 100117 && code != 100119) {
                        if (code == 100118) {
                            viewModel.retryState = 1;
                        }
                    } else {
                        viewModel.retryState = 0;
                    }
                    payloadResult.setValue(Resource.error(code, "", null));
                }
                return;
            }
            default: {
                // loginPayload uses id 2 as its error handler, and so does the postAction call in
                // UploadResultHandler.
                Throwable throwable = (Throwable) obj;
                Objects.toString(throwable);
                Resource responseResource = Resource.error(0, "", 0);
                viewModel.codeResult.setValue(responseResource);
                return;
            }
        }
    }
}
