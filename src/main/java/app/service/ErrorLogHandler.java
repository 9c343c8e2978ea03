package app.service;

import java.util.Objects;

public final class ErrorLogHandler implements dj.c_2 {

    public final int kind;
    public final aj.e_2 observer;

    public ErrorLogHandler(jj.c_2.a_2 observer, int kind) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public final void accept(Object item) {
        // Both branches cast the item to Throwable and pass it to the observer; they differ only
        // in which tag constant they read. Any other item type throws ClassCastException.
        switch (this.kind) {
        case 0:
            Throwable err0 = (Throwable) item;
            int logTag0 = LogTagHolder.LOG_TAG_ID;
            Objects.toString(err0);
            ((jj.c_2.a_2) this.observer).d(err0);
            break;
        default:
            Throwable err1 = (Throwable) item;
            int logTag1 = AuthService.DEFAULT_CODE;
            Objects.toString(err1);
            ((jj.c_2.a_2) this.observer).d(err1);
            break;
        }
    }
}
