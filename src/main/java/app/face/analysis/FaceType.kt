package app.face.analysis

/**
 * The check the face scan is on: first a straight face with open eyes, then a smile.
 */
enum class FaceType {
    STRAIGHT,
    SMILE
}
