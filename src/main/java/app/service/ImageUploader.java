package app.service;

import app.result2.Resource;
import upload.UploadConsumer;

public final class ImageUploader implements aj.f_2<Resource<Void>> {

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
    public final void a(jj.c_2.a_2 emitter) {
        // fileName and token go to UploadConsumer with the fetched page; failures go through
        // FileWriteHandler kind 0, which forwards the Throwable.
        owner.api.getPromotionPage(endpoint)
                .i(qj.a_2.b)
                .a(new hj.f_2<>(new UploadConsumer(1, fileName, token, emitter),
                        new FileWriteHandler(emitter, 0)));
    }
}
