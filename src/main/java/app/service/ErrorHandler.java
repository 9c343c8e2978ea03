/*
 * Forwards an upstream failure to an Observable emitter, or for other kinds turns a trip-schedule
 * Response into a Resource item. The kind fixed at construction picks the branch, and with it the
 * type the value is cast to. Passing a Response to kind 0 or 1, or a Throwable to any other kind,
 * therefore throws ClassCastException.
 */
package app.service;

import io.reactivex.ObservableEmitter;

import java.util.Objects;

import functional.ThrowingConsumer;
import app.model.TripSchedule;
import retrofit2.Response;
import app.result2.Resource;
import io.reactivex.Emitter;
import app.session.SessionConstants;

public final class ErrorHandler implements ThrowingConsumer {
    public final int kind;
    public final Emitter callback;

    public ErrorHandler(ObservableEmitter emitter, int kind) {
        this.kind = kind;
        this.callback = emitter;
    }

    @Override
    public final void accept(Object value) {
        // Kinds 0 and 1 behave the same way: the throwable goes to onError, which ends the stream.
        int type = kind;
        Emitter target = callback;
        switch (type) {
            case 0:
                {
                    Throwable error = (Throwable) value;
                    int defaultCode = AuthService.DEFAULT_CODE;
                    Objects.toString(error);
                    ((ObservableEmitter) target).onError(error);
                    return;
                }
            case 1:
                {
                    Throwable error = (Throwable) value;
                    int defaultCode = AuthService.DEFAULT_CODE;
                    Objects.toString(error);
                    ((ObservableEmitter) target).onError(error);
                    return;
                }
            default:
                {
                    Response response = (Response) value;
                    // Only a 200 with a body succeeds. It also writes the start and end times into
                    // the static SessionConstants fields before emitting.
                    if (response.code() == 200) {
                        Object body = response.body();
                        if (body != null) {
                            TripSchedule schedule = (TripSchedule) body;
                            SessionConstants.startTime = schedule.getTimeStart();
                            SessionConstants.endTime = schedule.getTimeEnd();
                            Resource resource = Resource.success(schedule);
                            ObservableEmitter emitter = (ObservableEmitter) target;
                            emitter.onNext(resource);
                            emitter.onComplete();
                            return;
                        }
                    }
                    // Any other code, or an empty body, yields an error item with an empty
                    // TripSchedule and leaves the emitter open.
                    Resource resource = Resource.error(response.code(), "", new TripSchedule());
                    ((ObservableEmitter) target).onNext(resource);
                    return;
                }
        }
    }
}
