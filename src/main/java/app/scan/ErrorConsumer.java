/*
 * Consumer whose id picks what it sets on ScooterPhotoViewModel: id 0 posts a save flag on
 * pending, id 1 turns an error into an error on payloadResult, and any other id posts an error
 * with code 0 and data 0 on codeResult.
 */
package app.scan;

import app.result2.Resource;

import java.util.Objects;

public final class ErrorConsumer implements io.reactivex.functions.Consumer {
    public final int id;
    public final ScooterPhotoViewModel viewModel;

    public ErrorConsumer(ScooterPhotoViewModel viewModel, int id) {
        this.id = id;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        int id = this.id;
        ScooterPhotoViewModel viewModel = this.viewModel;
        switch (id) {
            case 0: {
                // TakePhotoFragment uses id 0 for BitmapJpegSaver's TRUE or FALSE, which its
                // onPhotoSaved observer then reads.
                Boolean value = (Boolean) obj;
                viewModel.pending.setValue(value);
                return;
            }
            case 1: {
                Throwable throwable = (Throwable) obj;
                Objects.toString(throwable);
                Resource responseResource = Resource.error(0, "", null);
                viewModel.payloadResult.setValue(responseResource);
                return;
            }
            default: {
                Throwable throwable = (Throwable) obj;
                Objects.toString(throwable);
                // uploadPhoto uses id 2, so a stream error reaches ScooterPhotoFragment as code 0,
                // which takes the try-again dialog unless the device is offline.
                Resource responseResource = Resource.error(0, "", 0);
                viewModel.codeResult.setValue(responseResource);
                return;
            }
        }
    }
}
