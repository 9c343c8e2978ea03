// Stand-in for ML Kit's com.google.mlkit.vision.face.FaceDetector (ML Kit face detection is not served): finds
// in every picture the faces FaceDetection.setDetectedFaces was given.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.List;

public interface FaceDetector extends Closeable {
    Task<List<Face>> process(InputImage image);

    @Override
    void close();

    /** The stand-in detector made by FaceDetection.getClient. */
    final class StandIn implements FaceDetector {
        private boolean closed;

        StandIn() {
        }

        @Override
        public Task<List<Face>> process(InputImage image) {
            if (closed) {
                return Tasks.forException(new IllegalStateException("This detector is already closed!"));
            }
            return Tasks.forResult(FaceDetection.detectedFaces());
        }

        @Override
        public void close() {
            closed = true;
        }
    }
}
