/*
 * Binds the back camera to the given lifecycle owner with two use cases: a preview drawn on the
 * screen's surface provider, and an image analysis whose frames go to a TextRecognitionProcessor
 * that reports to the result listener. The fields hold the last binding, so a later bindCamera
 * call can stop the previous processor before replacing it.
 */
package camera;

import android.content.Context;
import android.util.Size;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.galmetia.goshare.ui.base.camerax.GraphicOverlay;

import java.util.concurrent.ExecutionException;

import app.vision.ResultListener;
import app.vision.TextRecognitionProcessor;

/**
 * The plate camera of the return-photo screen: binds the back camera's preview and a text
 * recognition analysis (at the screen's size) to the screen's lifecycle.
 */
public final class CameraSession {
    public final LifecycleOwner lifecycleOwner;
    public final Context context;
    public final Preview.SurfaceProvider surfaceProvider;
    public final GraphicOverlay graphicOverlay;
    public final ResultListener resultListener;
    public final Size targetSize;

    public ProcessCameraProvider cameraProvider;
    public Preview preview;
    public ImageAnalysis imageAnalysis;
    public TextRecognitionProcessor processor;
    public Camera currentCamera;

    public CameraSession(LifecycleOwner lifecycleOwner, Context context, Preview.SurfaceProvider surfaceProvider,
                         GraphicOverlay graphicOverlay, ResultListener resultListener, Size targetSize) {
        this.lifecycleOwner = lifecycleOwner;
        this.context = context;
        this.surfaceProvider = surfaceProvider;
        this.graphicOverlay = graphicOverlay;
        this.resultListener = resultListener;
        this.targetSize = targetSize;
    }

    /** Binds preview and analysis again, each time with a new text recognizer. */
    public void bindCamera() {
        try {
            // get() blocks until the provider is ready; on failure bindCamera returns and leaves
            // the previous binding and fields as they were.
            cameraProvider = ProcessCameraProvider.getInstance(context).get();
        } catch (ExecutionException | InterruptedException e) {
            return;
        }
        // Removes every use case bound so far, so the preview and the analysis are not bound twice
        // when this runs again.
        cameraProvider.unbindAll();
        preview = new Preview.Builder().build();
        preview.setSurfaceProvider(surfaceProvider);
        if (processor != null) {
            // Stopping the old processor drops its results still queued for the main thread, so
            // only the new recognizer reports.
            processor.stop();
        }
        processor = new TextRecognitionProcessor(resultListener);
        imageAnalysis = new ImageAnalysis.Builder().setDefaultResolution(targetSize).build();
        final TextRecognitionProcessor analyzing = processor;
        // Frames are analysed on the main thread. The local copy ties this analyzer to the
        // processor created in this call, even if the field is replaced later.
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(context), analyzing::processImageProxy);
        currentCamera = cameraProvider.bindToLifecycle(lifecycleOwner, new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build(), preview, imageAnalysis);
    }
}
