/*
 * Holds the current step of a card or face flow in a mutable field. reset sets the step to
 * PREPARE, and back follows the step's previous link.
 */
package app.selsania

/**
 * Per-verification state holder
 */
sealed class VerifyState {
    class CardState(var step: CardStep) : VerifyState() {
        override fun reset() {
            step = CardStep.PREPARE
        }

        override fun back() {
            step = step.previous ?: CardStep.PREPARE
        }
    }

    class FaceState(var step: FaceStep) : VerifyState() {
        override fun reset() {
            step = FaceStep.PREPARE
        }

        override fun back() {
            step = step.previous ?: FaceStep.PREPARE
        }
    }

    /**
     * Both subclasses change the step field in place rather than creating a new state.
     */
    abstract fun reset()

    // Moves to the linked step, falling back to PREPARE
    abstract fun back()
}
