// Stand-in for CameraX's androidx.camera.core.ImageAnalysis (CameraX is not served): while bound to the
// stand-in camera, hands its analyzer a YUV_420_888 frame of the camera's picture (CameraImageSource) every
// 100 ms, a new one only once the last was closed (as STRATEGY_KEEP_ONLY_LATEST does).
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    static final long FRAME_INTERVAL_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::deliverFrame;
    private Executor executor;
    private Analyzer analyzer;
    private SourceImageProxy lastFrame;

    ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    @Override
    public void onBind(Camera camera) {
        super.onBind(camera);
        handler.removeCallbacks(tick);
        if (camera != null) {
            handler.postDelayed(tick, FRAME_INTERVAL_MS);
        }
    }

    private void deliverFrame() {
        if (camera == null) {
            return;
        }
        Executor exec = executor;
        Analyzer target = analyzer;
        if (target != null && exec != null && (lastFrame == null || lastFrame.isClosed())) {
            SourceImageProxy frame = new SourceImageProxy(CameraImageSource.getBitmap(), ImageFormat.YUV_420_888);
            lastFrame = frame;
            exec.execute(() -> target.analyze(frame));
        }
        handler.postDelayed(tick, FRAME_INTERVAL_MS);
    }

    public interface Analyzer {
        void analyze(ImageProxy image);

        default void updateTransform(Matrix matrix) {
        }
    }

    public static final class Builder {
        /**
         * The rotation is ignored in this stub, unlike CameraX, which applies the target rotation
         * to the rotation info of the frames.
         */
        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Builder setDefaultResolution(Size resolution) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
