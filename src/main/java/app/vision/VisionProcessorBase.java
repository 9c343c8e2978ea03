package app.vision;

import android.graphics.Bitmap;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.common.InputImage;

/**
 * Base of the ML Kit processors: runs detectInImage on camera frames or bitmaps, at most once every delayMs,
 * and hands each result to onSuccess (through handleResults) and each failure to onFailure on the main thread.
 * After stop nothing more is reported.
 */
public abstract class VisionProcessorBase<T> {
    public int delayMs;
    public final ScopedExecutor taskExecutor = new ScopedExecutor(TaskExecutors.MAIN_THREAD);
    public boolean isShutdown;
    public long lastDetectionMillis;

    public abstract Task<T> detectInImage(InputImage image);

    public abstract void onSuccess(Object result);

    public abstract void onFailure(Exception e);

    public final void handleResults(Object result) {
        onSuccess(result);
    }

    /**
     * Frames arriving within delayMs of the last detection, or after stop, are closed unprocessed; otherwise
     * the frame is closed once its detection completes.
     */
    public void processImageProxy(ImageProxy image) {
        long now = System.currentTimeMillis();
        if (isShutdown || image.getImage() == null || now - lastDetectionMillis < delayMs) {
            image.close();
            return;
        }
        lastDetectionMillis = now;
        detect(InputImage.fromMediaImage(image.getImage(), image.getImageInfo().getRotationDegrees()))
                .addOnCompleteListener(task -> image.close());
    }

    public void processBitmap(Bitmap bitmap) {
        if (!isShutdown) {
            detect(InputImage.fromBitmap(bitmap, 0));
        }
    }

    private Task<T> detect(InputImage image) {
        return detectInImage(image)
                .addOnSuccessListener(taskExecutor, this::handleResults)
                .addOnFailureListener(taskExecutor, this::onFailure);
    }

    public void stop() {
        taskExecutor.shutdown();
        isShutdown = true;
    }
}
