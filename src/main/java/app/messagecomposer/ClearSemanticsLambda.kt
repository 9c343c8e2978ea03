/*
 * Gives a stateless semantics block that marks a node invisible to accessibility users.
 * TextFieldLayout passes its shared Instance into its row modifier.
 */
package app.messagecomposer

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

class ClearSemanticsLambda : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * invisibleToUser is experimental Compose UI API, so calling it needs this opt-in.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override operator fun invoke(receiver: SemanticsPropertyReceiver) { receiver.invisibleToUser() }

    companion object {
        val Instance = ClearSemanticsLambda()
    }
}
