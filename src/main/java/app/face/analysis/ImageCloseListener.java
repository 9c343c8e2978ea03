package app.face.analysis;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

import camera.ImageFrame;

/**
 * Runs whether the detection task succeeded, failed or was cancelled, so the frame is closed on
 * every outcome.
 */
public final class ImageCloseListener implements OnCompleteListener {
    public final FaceAnalyzer owner;
    public final ImageProxy imageProxy;

    public ImageCloseListener(FaceAnalyzer faceDetectionFragment, ImageFrame imageFrame) {
        this.owner = faceDetectionFragment;
        this.imageProxy = imageFrame;
    }

    @Override
    public final void onComplete(Task task) {
        FaceAnalyzer faceDetectionFragment = this.owner;
        Intrinsics.checkNotNullParameter(faceDetectionFragment, "this$0");
        ImageProxy imageProxy = this.imageProxy;
        Intrinsics.checkNotNullParameter(imageProxy, "$imageProxy");
        Intrinsics.checkNotNullParameter(task, "it");
        // The frame is closed before the processing flag is cleared, so the owner is never marked
        // idle while it still holds this image.
        imageProxy.close();
        faceDetectionFragment.processing.set(false);
    }
}
