package app.service;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.callbacks2.MultiCallback;
import app.result2.Resource;

public final class DeviceInfoLoader implements ObservableOnSubscribe<Resource<Boolean>> {

    public final LogTagHolder repo;
    public final String deviceId;

    public DeviceInfoLoader(LogTagHolder repo, String deviceId) {
        this.repo = repo;
        this.deviceId = deviceId;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        int logTag = LogTagHolder.LOG_TAG_ID;
        // Produces a Resource<Boolean> for deviceId with no authorization header; errors go
        // through ErrorLogHandler kind 0.
        repo.api.fetchDeviceInfo(this.deviceId)
                .subscribeOn(Schedulers.io())
                .subscribe(new ConsumerSingleObserver<>(new MultiCallback(4, this, emitter),
                        new ErrorLogHandler(emitter, 0)));
    }
}
