/*
 * Picks a zoom implementation for one camera, seeds a zoom state from that implementation's ratio
 * range and publishes the state through live data. The constructor registers a capture listener on
 * the camera control so that every capture result reaches the chosen implementation.
 */
package app.callbacks2;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.util.Range;

import cameracore.CameraLog;
import characteristics.CharacteristicsCompat;
import config.CaptureOptions;
import executors.SequentialExecutor;
import zoomstate.ZoomStateValue;

// Zoom ratio range and zoom state of one camera.
public final class ZoomControl {

    public final ConversationDto cameraControl;
    public final ZoomImpl zoomImpl;
    public final ZoomStateImpl zoomStateImpl;
    public final androidx.lifecycle.b0_2<Object> zoomStateLiveData;

    public boolean enabled = false;
    /**
     * Forwards each capture result to zoomImpl and returns false; it is registered only at the end
     * of the constructor, after zoomImpl has been assigned.
     */
    public final ConversationDto.ChoiceCallback captureListener = new ConversationDto.ChoiceCallback() {
        @Override
        public final boolean onCaptureResult(TotalCaptureResult result) {
            zoomImpl.onCaptureResult(result);
            return false;
        }
    };

    public ZoomControl(ConversationDto cameraControl,
                   CharacteristicsCompat cameraCharacteristics,
                   SequentialExecutor executor) {
        this.cameraControl = cameraControl;
        boolean isApi30Compatible = false;
        // The API 30 implementation is chosen only on SDK 30 or later when
        // CONTROL_ZOOM_RATIO_RANGE is present; an AssertionError while reading it is logged and
        // leaves the legacy implementation in use.
        if (Build.VERSION.SDK_INT >= 30) {
            Range zoomRatioRange = null;
            try {
                zoomRatioRange =
                        cameraCharacteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
            } catch (AssertionError e) {
                CameraLog.warn("ZoomControl", "AssertionError, fail to get camera characteristic.", e);
            }
            if (zoomRatioRange != null) {
                isApi30Compatible = true;
            }
        }

        zoomImpl = isApi30Compatible ? new ZoomImplApi30(cameraCharacteristics) :
                new ZoomImplLegacy(cameraCharacteristics);

        float minZoomRatio;
        float maxZoomRatio;
        zoomStateImpl = new ZoomStateImpl(minZoomRatio = zoomImpl.getMinZoomRatio(), maxZoomRatio = zoomImpl.getMaxZoomRatio());
        // The default zoom is applied before the live data is built, so the first published value
        // carries the default ratio and linear zoom.
        zoomStateImpl.applyDefaultZoom();

        zoomStateLiveData = new androidx.lifecycle.b0_2<>(
                new ZoomStateValue(zoomStateImpl.zoomRatio,
                        minZoomRatio,
                        maxZoomRatio,
                        zoomStateImpl.linearZoom
                ));

        this.cameraControl.addCaptureListener(captureListener);
    }

    public interface ZoomImpl {

        /**
         * Called with each capture result.
         */
        void onCaptureResult(TotalCaptureResult result);

        /**
         * Returns the minimum zoom ratio.
         */
        float getMinZoomRatio();

        /**
         * Returns the maximum zoom ratio.
         */
        float getMaxZoomRatio();

        void addZoomListener(CaptureOptions.Builder builder);

        void reset();
    }
}
