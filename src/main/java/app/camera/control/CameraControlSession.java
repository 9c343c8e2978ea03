package app.camera.control;

import androidx.camera.core.CameraControl;

import app.callbacks.DispatchRunnable2;

import app.callbacks2.CameraControlImpl;
import app.callbacks2.Rescheduler;

import app.serial.SerialExecutor;

import java.util.concurrent.Executor;

public final class CameraControlSession {
    public final CameraControlImpl cameraControl;
    public final Executor executor;

    /**
     * Whether the session is active; only then is a new completer dispatched to the camera
     * control's executor right away.
     */
    public boolean isActive = false;

    /**
     * Set when the options were replaced and the update has not been dispatched yet.
     */
    public boolean updatePending = false;

    public final Object lock = new Object();

    public s.a_2.a_3 optionsBuilder = new s.a_2.a_3();

    public s3.b_2.a_2<Void> completer;

    public final Rescheduler reschedule = new Rescheduler(
            CameraControlSession.this, 1);

    public CameraControlSession(CameraControlImpl cameraControl, SerialExecutor executor) {
        this.cameraControl = cameraControl;
        this.executor = executor;
    }

    public void replaceCompleter(s3.b_2.a_2<Void> completer) {
        // Raised before the swap and cleared only after a dispatch, so an inactive session still
        // records that an update is owed.
        updatePending = true;

        s3.b_2.a_2<Void> tempCompleter = this.completer;
                this.completer = completer;

        // When inactive, nothing is dispatched here and updatePending stays true.
        if (isActive) {
            cameraControl.executor.execute(new DispatchRunnable2(cameraControl,1));
            updatePending = false;
        }

        // The replaced completer is cancelled.
        if (tempCompleter != null) {
            // The old completer is failed only after the new one is installed. Callbacks that run
            // on this cancellation therefore see the replacement.
            tempCompleter.b(new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options."));
        }
    }

    /**
     * Build the new {@link s.a_2} from the current options, tagged with the current completer.
     */
    public s.a_2 buildConfig() {
        synchronized (lock) {
            if (completer != null) {
                // The tag changes whenever the completer is replaced. With no completer, no tag is
                // written.
                optionsBuilder.a.J(s.a_2.I, Integer.valueOf(completer.hashCode()));
            }

            return new s.a_2(androidx.camera.core.impl.n_2.F(optionsBuilder.a));
        }
    }
}
