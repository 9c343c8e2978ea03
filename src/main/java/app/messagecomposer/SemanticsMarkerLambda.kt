package app.messagecomposer

import app.mapping.c0_2
import app.mapping.z_2

/**
 * Holds no state, so the single shared Instance serves every caller.
 */
class SemanticsMarkerLambda : Function1<c0_2, Unit> {
    override operator fun invoke(receiver: c0_2) {
        z_2.e(receiver)
    }
    companion object {
        val Instance = SemanticsMarkerLambda()
    }
}
