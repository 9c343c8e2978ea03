package app.selsania

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The order the verification screens follow: SelsaNiaTask.navigateToPhase steps the state with
 * back() (to `previous`) before it opens the screen for the step it lands on.
 */
class VerifyStepOrderTest {

    @Test
    fun driverLicenceScansFrontThenBackThenUploadsAndEndsOnPrepare() {
        val state = VerifyState.CardState(CardStep.PREPARE)
        val seen = (1..6).map { state.back(); state.step }
        assertEquals(
            listOf(CardStep.FRONT_SCAN, CardStep.FRONT_CHECK, CardStep.BACK_SCAN, CardStep.BACK_CHECK,
                CardStep.VERIFY_CHECK, CardStep.PREPARE),
            seen
        )
    }

    @Test
    fun idCardScansTheCardThenTheFaceThenUploads() {
        val state = VerifyState.FaceState(FaceStep.PREPARE)
        val seen = (1..6).map { state.back(); state.step }
        assertEquals(
            listOf(FaceStep.BACK_SCAN, FaceStep.FRONT_SCAN, FaceStep.FRONT_CHECK, FaceStep.SCAN_FACE,
                FaceStep.VERIFY_CHECK, FaceStep.PREPARE),
            seen
        )
        // A close rewinds to PREPARE whatever the step (the close handler's ordinals 1..6 all count).
        state.back(); state.reset()
        assertEquals(FaceStep.PREPARE, state.step)
        assertEquals(0, CardStep.PREPARE.ordinal)
        assertEquals(0, FaceStep.PREPARE.ordinal)
    }

    @Test
    fun uploadsAreScaledToTheCardAndFaceSizes() {
        // Card photos keep the ID-1 card ratio; face photos are portrait.
        assertEquals(856f / 540f, CardSpec.CARD.size.width / CardSpec.CARD.size.height, 0.01f)
        assertEquals(true, CardSpec.FACE.size.height > CardSpec.FACE.size.width)
    }
}
