package app.service;

import app.callbacks2.MultiCallback;
import app.result2.Resource;

public final class DeviceInfoLoader implements aj.f_2<Resource<Boolean>> {

    public final LogTagHolder repo;
    public final String deviceId;

    public DeviceInfoLoader(LogTagHolder repo, String deviceId) {
        this.repo = repo;
        this.deviceId = deviceId;
    }

    @Override
    public final void a(jj.c_2.a_2 emitter) {
        int logTag = LogTagHolder.LOG_TAG_ID;
        // Produces a Resource<Boolean> for deviceId with no authorization header; errors go
        // through ErrorLogHandler kind 0.
        repo.api.fetchDeviceInfo(this.deviceId)
                .i(qj.a_2.b)
                .a(new hj.f_2<>(new MultiCallback(4, this, emitter),
                        new ErrorLogHandler(emitter, 0)));
    }
}
