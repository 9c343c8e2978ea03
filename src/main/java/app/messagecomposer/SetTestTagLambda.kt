/*
 * Writes the given tag string into the node's content description, where accessibility services
 * read it.
 */
package app.messagecomposer

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class SetTestTagLambda(val tag: String) : Function1<SemanticsPropertyReceiver, Unit> {
    override operator fun invoke(receiver: SemanticsPropertyReceiver) { receiver.contentDescription = tag
    }
}
