package app.detect

/**
 * What a face check found in one frame; SUCCESS when the face passes, otherwise the first fault found.
 */
enum class FaceState {
    SUCCESS,
    EYES_NOT_OPEN,
    TOO_NEAR,
    TOO_FAR,
    NO_SMILE,
    TOO_LEFT,
    TOO_RIGHT,
    TOO_HIGH,
    TOO_LOW,
    TOO_ANGLE_X,
    TOO_ANGLE_Y,
    TOO_ANGLE_Z,
    NO_FACE,
    MANY_FACES,
    NOT_STRAIGHT
}
