package app.service;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import android.content.Context;

import app.result2.Resource;
import app.util.AppUtils;
import okhttp3.ResponseBody;

public final class ImageUploader implements ObservableOnSubscribe<Resource<Void>> {

    public final VehicleLogHolder owner;
    public final String endpoint;
    public final String fileName;
    public final String token;

    public ImageUploader(VehicleLogHolder owner, String endpoint, String fileName, String token) {
        this.owner = owner;
        this.endpoint = endpoint;
        this.fileName = fileName;
        this.token = token;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // The fetched image is stored under fileName and token names the png it replaces; failures go through
        // FileWriteHandler kind 0, which forwards the Throwable.
        emitter.setDisposable(owner.api.getPromotionPage(endpoint)
                .subscribeOn(Schedulers.io())
                // Was upload.UploadConsumer kind 1 (class missing): the image is kept as
                // <fileName>.png in the files directory, where the home screen looks for it, and
                // the previous promotion's png (token, the stored promotion id) is removed.
                .subscribeWith(new ConsumerSingleObserver<ResponseBody>(body -> {
                    if (body == null) {
                        emitter.onNext(Resource.error(0, "", null));
                        return;
                    }
                    Context context = AppUtils.INSTANCE.getAppContext();
                    try (InputStream in = body.byteStream();
                         OutputStream out = new FileOutputStream(AppUtils.getPngPath(context, fileName))) {
                        byte[] buffer = new byte[1024];
                        int count;
                        while ((count = in.read(buffer)) != -1) {
                            out.write(buffer, 0, count);
                        }
                    } catch (IOException e) {
                        emitter.onError(e);
                        return;
                    }
                    if (token != null && !token.isEmpty() && !token.equals(fileName)) {
                        AppUtils.deletePngFile(context, token);
                    }
                    emitter.onNext(Resource.success(null));
                    emitter.onComplete();
                }, new FileWriteHandler(emitter, 0))));
    }
}
