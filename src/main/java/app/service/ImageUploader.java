package app.service;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.result2.Resource;
import upload.UploadConsumer;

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
        // fileName and token go to UploadConsumer with the fetched page; failures go through
        // FileWriteHandler kind 0, which forwards the Throwable.
        owner.api.getPromotionPage(endpoint)
                .subscribeOn(Schedulers.io())
                .subscribe(new ConsumerSingleObserver<>(new UploadConsumer(1, fileName, token, emitter),
                        new FileWriteHandler(emitter, 0)));
    }
}
