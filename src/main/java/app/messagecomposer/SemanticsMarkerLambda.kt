/*
 * Gives a stateless semantics block that marks a node invisible to accessibility users, shared
 * through a single Instance.
 */
package app.messagecomposer

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

class SemanticsMarkerLambda : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * invisibleToUser is experimental Compose UI API and needs this opt-in.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override operator fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.invisibleToUser()
    }
    /**
     * The class holds no state, so one instance is reused everywhere.
     */
    companion object {
        val Instance = SemanticsMarkerLambda()
    }
}
