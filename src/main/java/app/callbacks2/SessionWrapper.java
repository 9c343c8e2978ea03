/*
 * Holds a capture-session implementation behind the SessionOps interface, with a nested Builder
 * that picks which implementation to create. The Builder stores a handler, camera config, two
 * workaround sets and two executors, and decides once in its constructor whether any workaround
 * applies. build then creates either a ConfiguringCaptureSession or a plain BasicCaptureSession
 * from those same inputs, and callers reach the session through impl's three operations.
 */
package app.callbacks2;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;

import androidx.camera.core.impl.DeferrableSurface;

import app.serial.DelayedExecutor;
import app.serial.SerialExecutor;

import async.PendingResult;

import checks.WorkaroundCheck;

import device.WorkaroundSet;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import session.SessionSettings;

import workarounds.CaptureWorkaround;
import workarounds.CloseWorkaround;
import workarounds.ConfigWorkaround;
import workarounds.SessionWorkaround;

public final class SessionWrapper {
    /**
     * Typed as SessionOps while the constructor takes a BasicCaptureSession, which therefore
     * implements that interface; a ConfiguringCaptureSession fits because it is assignable to
     * BasicCaptureSession.
     */
    public final SessionOps impl;

    public SessionWrapper(BasicCaptureSession impl) {
        this.impl = impl;
    }

    /**
     * submitRequests and openSession return PendingResult handles rather than plain values; stop
     * reports a boolean.
     */
    public interface SessionOps {
        PendingResult submitRequests(ArrayList captureConfigs);

        PendingResult<Void> openSession(CameraDevice cameraDevice,
                              SessionSettings sessionConfiguration,
                              List<DeferrableSurface> deferrableSurfaces);

        boolean stop();
    }

    public static final class Builder {
        /**
         * Computed once in the constructor and never recalculated, so every build call from this
         * Builder makes the same choice even if the workaround sets change later.
         */
        public final boolean needsQuirks;

        public final WorkaroundSet primaryConfig;
        public final WorkaroundSet secondaryConfig;
        public final CameraConfig config;
        public final Executor executor;
        public final ScheduledExecutorService scheduler;
        public final Handler handler;

        public Builder(Handler handler,
                CameraConfig config,
                WorkaroundSet primaryConfig,
                WorkaroundSet secondaryConfig,
                SerialExecutor executor,
                DelayedExecutor scheduler) {
            this.executor = executor;
            this.scheduler = scheduler;
            this.handler = handler;
            this.config = config;
            this.primaryConfig = primaryConfig;
            this.secondaryConfig = secondaryConfig;
            // These tests only check presence with contains, while ConfigWorkaround is tested with
            // get for a non-null entry. Because || short-circuits, the WorkaroundCheck is built
            // only when all earlier tests are false.
            boolean isCaptureSession =
                    secondaryConfig.contains(SessionWorkaround.class) ||
                            primaryConfig.contains(CloseWorkaround.class) ||
                            primaryConfig.contains(CaptureWorkaround.class);
            // Any active workaround selects the configuring session implementation
            needsQuirks = isCaptureSession ||
                    new WorkaroundCheck(primaryConfig).required ||
                    secondaryConfig.get(ConfigWorkaround.class) != null;
        }

        /**
         * Each call creates a new session. The constructors take their arguments in different
         * orders: ConfiguringCaptureSession takes the handler first plus both workaround sets,
         * while BasicCaptureSession takes the handler last and no workaround sets.
         */
        public SessionWrapper build() {
            BasicCaptureSession session;
            if (needsQuirks) {
                session = new ConfiguringCaptureSession(
                        handler,
                        config,
                        primaryConfig,
                        secondaryConfig,
                        executor,
                        scheduler);
            } else {
                session = new BasicCaptureSession(
                        config,
                        executor,
                        scheduler,
                        handler
                );
            }
            return new SessionWrapper(session);
        }
    }
}
