/*
 * Callback (q_2.c_2) whose b() tears down the host CameraSession's processing edge and processor
 * node. It then rebuilds the pipeline from the camera id, use-case config and session config
 * captured at construction, but only when session.k accepts that id.
 */
package app.camera.config;

import app.di.CardFieldHelper;

import androidx.camera.core.impl.q_2;
import androidx.camera.core.impl.s_2;

import capture.SessionConfigHolder;

import app.callbacks.SwitchRunnable;

import processing.EdgeOutput;
import processing.ProcessingEdge;
import processing.ProcessorNode;

import threads.ThreadChecks;

public final class SessionCloser implements q_2.c_2 {
    public final CameraSession cameraHost;
    public final String cameraId;
    public final s_2 useCaseConfig;
    public final SessionConfigHolder sessionConfig;

    public SessionCloser(CameraSession cameraHost, String cameraId, s_2 useCaseConfig, SessionConfigHolder sessionConfig) {
        this.cameraHost = cameraHost;
        this.cameraId = cameraId;
        this.useCaseConfig = useCaseConfig;
        this.sessionConfig = sessionConfig;
    }

    @Override
    public final void b() {
        CameraSession session = this.cameraHost;
        ProcessingEdge edge = session.edge;
        if (edge != null) {
            // The edge teardown asserts the main thread before any resource is released.
            ThreadChecks.checkMainThread();
            edge.resources.release();
            EdgeOutput output = edge.output;
            if (output != null) {
                output.close();
                // Nulling the output, and then the session's edge reference, means a second call
                // to b() skips this block.
                edge.output = null;
            }
            edge.closed = true;
            session.edge = null;
        }
        ProcessorNode node = session.processorNode;
        if (node != null) {
            node.processor.release();
            // The remaining node work is posted to the main-thread executor instead of running
            // inline.
            CardFieldHelper.mainThreadExecutor().execute(new SwitchRunnable(node, 13));
            session.processorNode = null;
        }
        // rebuild the pipeline only while still bound to the same camera
        String id = this.cameraId;
        if (session.k(id)) {
            // The new pipeline is built from the configs saved at construction and passed to y
            // before m is called.
            session.y(session.createPipeline(id, this.useCaseConfig, this.sessionConfig));
            session.m();
        }
    }
}
