// Stand-in for CameraX's androidx.camera.core.CameraControl (CameraX is not served).
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    ListenableFuture<Void> enableTorch(boolean torch);
}
