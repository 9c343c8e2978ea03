/*
 * Sets a node's content description to the given placeholder string. TypeMessageHint remembers one
 * of these per hint and appends it to the label's modifier.
 */
package app.messagecomposer

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class SetPlaceholderLambda(val placeholder: String) :
    Function1<SemanticsPropertyReceiver, Unit> {
    override operator fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = placeholder
    }
}
