package app.service;

import java.util.Objects;

import functional.ThrowingConsumer;
import app.model.TripSchedule;
import app.net.ApiResponse;
import app.result2.Resource;
import app.rx.Callback;
import app.session.SessionConstants;

/**
 * Kinds 0 and 1 take a Throwable; any other kind takes an ApiResponse with a TripSchedule body.
 */
public final class ErrorHandler implements ThrowingConsumer {
    public final int kind;
    public final Callback callback;

    public ErrorHandler(jj.c_2.a_2 emitter, int kind) {
        this.kind = kind;
        this.callback = emitter;
    }

    @Override
    public final void accept(Object value) {
        int type = kind;
        Callback target = callback;
        switch (type) {
            case 0:
                {
                    Throwable error = (Throwable) value;
                    int defaultCode = AuthService.DEFAULT_CODE;
                    // The string result is discarded; the throwable is forwarded unchanged.
                    Objects.toString(error);
                    ((jj.c_2.a_2) target).d(error);
                    return;
                }
            case 1:
                {
                    Throwable error = (Throwable) value;
                    int defaultCode = AuthService.DEFAULT_CODE;
                    Objects.toString(error);
                    ((jj.c_2.a_2) target).d(error);
                    return;
                }
            default:
                {
                    ApiResponse response = (ApiResponse) value;
                    // Success needs both code 200 and a non-null body; a 200 with no body falls
                    // through to the error below and carries code 200.
                    if (response.getCode() == 200) {
                        Object body = response.data;
                        if (body != null) {
                            TripSchedule schedule = (TripSchedule) body;
                            // These shared static times are updated before the emitter is called,
                            // so subscribers can read them.
                            SessionConstants.startTime = schedule.getTimeStart();
                            SessionConstants.endTime = schedule.getTimeEnd();
                            Resource resource = Resource.success(schedule);
                            jj.c_2.a_2 emitter = (jj.c_2.a_2) target;
                            emitter.c(resource);
                            emitter.b();
                            return;
                        }
                    }
                    // A new TripSchedule stands in for the missing body, and only the first
                    // emitter call is made here.
                    Resource resource = Resource.error(response.getCode(), "", new TripSchedule());
                    ((jj.c_2.a_2) target).c(resource);
                    return;
                }
        }
    }
}
