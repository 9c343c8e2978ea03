/*
 * Consumes one value for an observable emitter. Kinds 0 to 3 treat it as a Throwable and end the
 * emitter with onError; every other kind treats it as a ResponseBody, copies it to the avatar file
 * and emits a Void Resource. The kind is fixed per instance, so the same class serves as both the
 * success consumer and the error consumer of a ConsumerSingleObserver.
 */
package app.service;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.Emitter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

import okhttp3.ResponseBody;
import app.result2.Resource;
import app.util.AppUtils;

public final class FileWriteHandler implements Consumer {

    public final Emitter callback;

    public final int kind;

    public FileWriteHandler(ObservableEmitter callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object item) throws IOException {
        Throwable error;
        // The four error kinds behave the same way: the Throwable is passed unchanged to onError.
        switch (this.kind) {
        case 3:
            error = (Throwable) item;
            int errorTag3 = AuthService.DEFAULT_CODE;

            Objects.toString(error);
            ((ObservableEmitter) this.callback).onError(error);
            break;
        case 2:
            error = (Throwable) item;
            int errorTag2 = AuthService.DEFAULT_CODE;

            Objects.toString(error);
            ((ObservableEmitter) this.callback).onError(error);
            break;
        case 1:
            error = (Throwable) item;
            int errorTag1 = AuthService.DEFAULT_CODE;

            Objects.toString(error);
            ((ObservableEmitter) this.callback).onError(error);
            break;
        case 0:
            error = (Throwable) item;
            int errorTag0 = VehicleLogHolder.LOG_TAG_ID;

            Objects.toString(error);
            ((ObservableEmitter) this.callback).onError(error);
            break;
        // FileDownloadTask uses kind 4 to reach this branch; a value that is not a ResponseBody
        // throws ClassCastException here.
        default:
            ResponseBody body = (ResponseBody) item;
            if (body != null) {
                // Copies the downloaded body into the local file
                InputStream inputStream = body.byteStream();
                // The file at the avatar path is overwritten, not appended to, because
                // FileOutputStream opens it from the start.
                File file = new File(AppUtils.getAvatarPath(AppUtils.INSTANCE.getAppContext()));
                OutputStream outputStream = new FileOutputStream(file);
                try {
                byte[] buff = new byte[1024];

                int len;
                while ((len = inputStream.read(buff)) != -1) {
                    outputStream.write(buff, 0, len);
                }

                // An IOException while copying ends the emitter with that error after the stream is
                // closed, so the success Resource is not reached.
                outputStream.flush();
                } catch (IOException e) {
                    ((ObservableEmitter) this.callback).onError(e);
                    return;
                } finally {
                    outputStream.close();
                }
                // Success is emitted only after the stream has been flushed and closed, and it is
                // followed by onComplete.
                Resource<Void> fileResource = Resource.success((Void) null);
                ObservableEmitter emitter = (ObservableEmitter) this.callback;
                emitter.onNext(fileResource);
                emitter.onComplete();
            } else {
                // A null body gives an error Resource with code 0, an empty message and no data.
                Resource<Void> fileResource = Resource.error(0, "", null);
                ((ObservableEmitter) this.callback).onNext(fileResource);
            }
        }

    }
}
