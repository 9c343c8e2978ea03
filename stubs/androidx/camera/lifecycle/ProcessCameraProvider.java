// Stand-in for CameraX's androidx.camera.lifecycle.ProcessCameraProvider (CameraX is not served): binds use
// cases to one stand-in camera (it sees CameraImageSource's picture) and unbinds them when the lifecycle owner
// is destroyed.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return done(INSTANCE);
    }

    static <V> ListenableFuture<V> done(V value) {
        ResolvableFuture<V> future = ResolvableFuture.create();
        future.set(value);
        return future;
    }

    /**
     * A destroyed lifecycle is refused, as in CameraX, but a use case already bound can be bound
     * again here and is listed twice.
     */
    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use case mediator with destroyed lifecycle.");
        }
        // A new camera is made for any selector, with no check that one matches it, whereas
        // CameraX throws IllegalArgumentException when no camera fits the selector.
        StandInCamera camera = new StandInCamera(cameraSelector.getLensFacing());
        final List<UseCase> mine = new ArrayList<>();
        for (UseCase useCase : useCases) {
            if (useCase != null) {
                mine.add(useCase);
                bound.add(useCase);
                useCase.onBind(camera);
            }
        }
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                unbind(mine.toArray(new UseCase[0]));
            }
        });
        return camera;
    }

    public void unbind(UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (bound.remove(useCase)) {
                useCase.onBind(null);
            }
        }
    }

    public void unbindAll() {
        unbind(bound.toArray(new UseCase[0]));
    }

    /** The one camera of this machine's stand-in: it keeps the torch it is set to. */
    static final class StandInCamera implements Camera, CameraControl {
        final int lensFacing;
        boolean torch;

        StandInCamera(int lensFacing) {
            this.lensFacing = lensFacing;
        }

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public ListenableFuture<Void> enableTorch(boolean torch) {
            // The torch is always set and the future is already done, even without a flash unit.
            this.torch = torch;
            return done(null);
        }
    }
}
