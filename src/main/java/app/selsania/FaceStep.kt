package app.selsania

/**
 * Steps of the ID-card scan with a face check, linked like CardStep: prepare -> card scan (front)
 * -> confirm -> face intro -> face scan (skipped when the scan needs no face) -> upload -> prepare
 * (done). BACK_CHECK is not part of the chain (navigateToPhase ignores it). PREPARE is ordinal 0;
 * the close handler rewinds ordinals 1..6.
 */
enum class FaceStep {
    PREPARE,
    BACK_SCAN,
    FRONT_SCAN,
    FRONT_CHECK,
    SCAN_FACE,
    VERIFY_CHECK,
    BACK_CHECK;

    val previous: FaceStep?
        get() = when (this) {
            PREPARE -> BACK_SCAN
            BACK_SCAN -> FRONT_SCAN
            FRONT_SCAN -> FRONT_CHECK
            FRONT_CHECK -> SCAN_FACE
            SCAN_FACE -> VERIFY_CHECK
            VERIFY_CHECK -> PREPARE
            BACK_CHECK -> null
        }
}
