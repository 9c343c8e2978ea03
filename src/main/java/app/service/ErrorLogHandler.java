/*
 * Ends an observable emitter with the Throwable it receives: both kind branches cast the item to
 * Throwable and call onError, so an item that is not a Throwable throws ClassCastException.
 * DeviceInfoLoader uses kind 0 and PaymentStatusLoader uses kind 1.
 */
package app.service;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.Emitter;

import java.util.Objects;

public final class ErrorLogHandler implements Consumer {

    public final int kind;
    public final Emitter observer;

    public ErrorLogHandler(ObservableEmitter observer, int kind) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public final void accept(Object item) {
        switch (this.kind) {
        case 0:
            Throwable err0 = (Throwable) item;
            int logTag0 = LogTagHolder.LOG_TAG_ID;
            Objects.toString(err0);
            ((ObservableEmitter) this.observer).onError(err0);
            break;
        default:
            Throwable err1 = (Throwable) item;
            int logTag1 = AuthService.DEFAULT_CODE;
            Objects.toString(err1);
            ((ObservableEmitter) this.observer).onError(err1);
            break;
        }
    }
}
