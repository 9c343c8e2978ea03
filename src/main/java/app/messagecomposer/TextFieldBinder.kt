/*
 * Stores every argument of one ComposerTextField call and repeats that call on invoke, taking the
 * composer from invoke. Bit 0 of changed is set before a9.o_2.e0, changed1 goes through a9.o_2.e0
 * as is, and defaults passes unchanged.
 */
package app.messagecomposer

class TextFieldBinder(
    val value: String,
    val onValueChange: (String) -> Unit,
    val onStateChange: (Boolean) -> Unit,
    val enabled: Boolean,
    val selectionColor: Long,
    val textColor: Long,
    val cursorColor: Long,
    val leadingContent: (m1.i_2, Int) -> Unit,
    val modifier: androidx.compose.ui.d_2,
    val backgroundColor: Long,
    val messageComposerInputContent: (m1.i_2, Int) -> Unit,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) : Function2<m1.i_2, Int, Unit> {

    override operator fun invoke(composer: m1.i_2, changedFlags: Int) {
        // Arguments are positional and several are Long colors, so their order must match
        // ComposerTextField's parameter order exactly, or colors silently swap.
        ComposerTextField(
            value, onValueChange, onStateChange, enabled, selectionColor, textColor, cursorColor,
            leadingContent, modifier, backgroundColor, messageComposerInputContent, composer,
            a9.o_2.e0(changed or 1), a9.o_2.e0(changed1), defaults
        )
    }
}
