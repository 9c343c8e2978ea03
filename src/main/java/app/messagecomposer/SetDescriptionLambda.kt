/*
 * Sets a node's accessibility content description to a fixed string. TextFieldSemanticContent
 * remembers one of these per hint and appends it to the send button.
 */
package app.messagecomposer

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class SetDescriptionLambda(val description: String) :
    Function1<SemanticsPropertyReceiver, Unit> {
    override operator fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = description
    }
}
