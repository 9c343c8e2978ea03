/*
 * Downloads fileUrl through AuthService.tokenApi on the io scheduler and reports through the
 * emitter. The body goes to FileWriteHandler kind 4, whose default branch writes it to the avatar
 * path and emits a success Resource; request errors end the emitter with onError.
 */
package app.service;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.result2.Resource;

public final class FileDownloadTask implements ObservableOnSubscribe<Resource<Void>> {

    public final AuthService api;
    public final String fileUrl;

    public FileDownloadTask(AuthService api, String fileUrl) {
        this.api = api;
        this.fileUrl = fileUrl;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        emitter.setDisposable(api.tokenApi.downloadFile(fileUrl)
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ConsumerSingleObserver<>(new FileWriteHandler(emitter, 4),
                        // Was callbacks2.Function kind 9 (class missing): the throwable goes to
                        // the emitter, as in FileWriteHandler's error kinds.
                        error -> emitter.onError(error))));
    }
}
