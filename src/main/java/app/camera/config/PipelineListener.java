/*
 * Fans each completed capture result out to the capture listeners in the session config of every
 * use case held by the shared CameraUseCases. Each result is wrapped in TaggedCaptureData together
 * with that session config's f.f.
 */
package app.camera.config;

import androidx.camera.core.q_2;

import capture.CaptureData;
import capture.CaptureListener;

import results.TaggedCaptureData;

public final class PipelineListener extends CaptureListener {
    public final CameraUseCases cameraUseCases;

    public PipelineListener(CameraUseCases cameraUseCases) {
        this.cameraUseCases = cameraUseCases;
    }

    // forwards each result to the capture listeners of every use case's session config
    @Override
    public final void onCaptureCompleted(CaptureData data) {
        for (q_2 useCase : this.cameraUseCases.useCases) {
            androidx.camera.core.impl.q_2 sessionConfig = useCase.n;
            for (CaptureListener listener : sessionConfig.f.d) {
                // A new TaggedCaptureData is built for each listener, pairing the same raw data
                // with sessionConfig.f.f.
                listener.onCaptureCompleted(new TaggedCaptureData(data, sessionConfig.f.f));
            }
        }
    }
}
