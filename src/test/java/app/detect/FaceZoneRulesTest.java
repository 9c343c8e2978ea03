package app.detect;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;

import app.face.analysis.FaceMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The face scan's two checks decide a face state from one detected face and the detect zone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FaceZoneRulesTest {
    private static final Rect ZONE = new Rect(100, 200, 900, 1200);

    private static FaceMetrics face(float leftEye, float rightEye, float smiling, float angleY, Rect bounds) {
        return new FaceMetrics(leftEye, rightEye, smiling, 0f, angleY, 0f, bounds);
    }

    @Test
    public void straightCheckPassesACentredLevelFaceWithOpenEyes() {
        Rect centred = new Rect(200, 300, 800, 1100);
        assertEquals(FaceState.SUCCESS, new DetectZoneDetector(face(0.9f, 0.9f, 0f, 0f, centred), ZONE).getFaceState());
        // one eye closed
        assertEquals(FaceState.EYES_NOT_OPEN, new DetectZoneDetector(face(0.9f, 0.2f, 0f, 0f, centred), ZONE).getFaceState());
        // head turned more than 5 degrees
        assertEquals(FaceState.NOT_STRAIGHT, new DetectZoneDetector(face(0.9f, 0.9f, 0f, 6f, centred), ZONE).getFaceState());
    }

    @Test
    public void bothChecksReportPositionAndSizeFirst() {
        // centre 200 px left of the zone centre, more than a fifth of the zone width (160 px)
        Rect offCentre = new Rect(0, 300, 600, 1100);
        assertEquals(FaceState.NOT_STRAIGHT, new DetectZoneDetector(face(0.9f, 0.9f, 0.9f, 0f, offCentre), ZONE).getFaceState());
        assertEquals(FaceState.NOT_STRAIGHT, new ZoneRectDetector(face(0.9f, 0.9f, 0.9f, 0f, offCentre), ZONE).getFaceState());
        // wider than the zone
        Rect tooBig = new Rect(50, 300, 950, 1100);
        assertEquals(FaceState.TOO_NEAR, new ZoneRectDetector(face(0.9f, 0.9f, 0.9f, 0f, tooBig), ZONE).getFaceState());
        // narrower than half the zone
        Rect tooSmall = new Rect(400, 600, 700, 900);
        assertEquals(FaceState.TOO_FAR, new DetectZoneDetector(face(0.9f, 0.9f, 0.9f, 0f, tooSmall), ZONE).getFaceState());
    }

    @Test
    public void smileCheckWantsASmile() {
        Rect centred = new Rect(200, 300, 800, 1100);
        assertEquals(FaceState.NO_SMILE, new ZoneRectDetector(face(0.9f, 0.9f, 0.3f, 0f, centred), ZONE).getFaceState());
        assertEquals(FaceState.SUCCESS, new ZoneRectDetector(face(0.9f, 0.9f, 0.8f, 0f, centred), ZONE).getFaceState());
    }
}
