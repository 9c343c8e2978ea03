/*
 * Holds one shared keyboard configuration for the message text field: sentence capitalization,
 * autocorrect on, plain text keyboard and the default IME action.
 */
package app.messagecomposer

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

object DefaultTextFieldParams {
    @JvmField
    val defaultParams: KeyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Sentences,
        autoCorrect = true,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Default
    )
}
