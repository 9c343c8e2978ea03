// Stand-in for ML Kit's com.google.mlkit.vision.face.FaceDetection (ML Kit face detection is not served): its
// detectors report the faces they are given here (none until then).
package com.google.mlkit.vision.face;

import java.util.ArrayList;
import java.util.List;

public class FaceDetection {
    private static List<Face> faces = new ArrayList<>();

    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector.StandIn();
    }

    /** Stand-in only: the faces every detector finds from now on, in every picture. */
    public static synchronized void setDetectedFaces(List<Face> detected) {
        faces = new ArrayList<>(detected);
    }

    static synchronized List<Face> detectedFaces() {
        return new ArrayList<>(faces);
    }
}
