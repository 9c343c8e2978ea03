/*
 * Completion listener for a Task that closes the camera frame it was given and then clears the
 * owning analyzer's busy flag. onComplete runs whether the Task succeeded, failed or was
 * cancelled.
 */
package app.face.analysis;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class ImageCloseListener<T> implements OnCompleteListener<T> {
    public final FaceAnalyzer owner;
    public final ImageProxy imageProxy;

    public ImageCloseListener(FaceAnalyzer faceDetectionFragment, ImageProxy imageFrame) {
        this.owner = faceDetectionFragment;
        this.imageProxy = imageFrame;
    }

    @Override
    public final void onComplete(Task<T> task) {
        FaceAnalyzer faceDetectionFragment = this.owner;
        Intrinsics.checkNotNullParameter(faceDetectionFragment, "this$0");
        ImageProxy imageProxy = this.imageProxy;
        Intrinsics.checkNotNullParameter(imageProxy, "$imageProxy");
        Intrinsics.checkNotNullParameter(task, "it");
        // The frame is closed before the flag is cleared, so it is already released when the flag
        // reads false.
        imageProxy.close();
        faceDetectionFragment.getBusy().set(false);
    }
}
