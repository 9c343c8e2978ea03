package app.service;

import java.util.Objects;

import logging.Logger;

public final class FcmTokenObserver extends oj.a_2 {
    public final FcmTokenSync owner;

    public FcmTokenObserver(FcmTokenSync owner) {
        this.owner = owner;
    }

    @Override
    public final void b() {
        int i = FcmTokenSync.LOG_TAG_ID;
        // An empty stored token never counts as a match in syncFcmToken, so clearing it forces the
        // next sync to upload again.
        this.owner.prefs.setUploadedFcmToken("");
    }

    @Override
    public final void d(Throwable e) {
        int i = FcmTokenSync.LOG_TAG_ID;
        Logger.error("onError: " + e.getMessage());
    }

    @Override
    public final void e(Object t) {
        sl.b0_2 response = (sl.b0_2) t;
        int i = FcmTokenSync.LOG_TAG_ID;
        Objects.toString(response);
    }
}
