/*
 * Builds the send button: a remembered TrimmedTextCallback as the click action, enabled only for
 * non-blank text, a remembered SetDescriptionLambda appended as semantics, and SendIconContent as
 * the icon. Each remembered value is rebuilt and stored with composer.A when composer.G reports a
 * changed input or composer.g() returns m1.i_2.a_2.a. Otherwise the stored object is reused.
 */
package app.messagecomposer

import androidx.compose.ui.semantics.AppendedSemanticsElement

class TextFieldSemanticContent(
    val onValueChange: (String) -> Unit, val value: String,
    val enabled: Boolean,
    val hint: String,
    val tint: Long
) : Function2<m1.i_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: m1.i_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.v()
        } else {
            // Remembered send action, recreated when the callback or text changes
            composer.f(89825189)
            val onSend = onValueChange
            val callbackChanged = composer.G(onSend)
            val text = value
            // Plain or evaluates both composer.G calls every time; with || the text check would be
            // skipped whenever the callback check was already true.
            val anyChanged = callbackChanged or composer.G(text)
            var rememberedAction = composer.g()
            val empty = m1.i_2.a_2.a
            if (anyChanged || rememberedAction === empty) {
                rememberedAction = TrimmedTextCallback(onSend, text)
                composer.A(rememberedAction)
            }
            // The stored value is cast back to the function type; the key used with composer.f
            // separates it from the semantics slot below.
            val onClick = rememberedAction as Function0<Unit>
            composer.E()
            // Blank covers empty and whitespace-only text, e.g. "  " disables sending while " a"
            // enables it; the click action trims before sending.
            val sendEnabled = enabled && !text.isBlank()
            composer.f(89832560)
            val description = hint
            val descriptionChanged = composer.G(description)
            var rememberedSemantics = composer.g()
            if (descriptionChanged || rememberedSemantics === empty) {
                rememberedSemantics = SetDescriptionLambda(description)
                composer.A(rememberedSemantics)
            }
            val semantics = rememberedSemantics as (a3.c0_2) -> Unit
            composer.E()
            // hint serves twice, as the button's accessibility description and as the icon's
            // content description.
            SendButton(
                onClick,
                sendEnabled,
                AppendedSemanticsElement(semantics, true),
                u1.b_2.b(composer, 1181527234, SendIconContent(tint, description)),
                composer,
                3072,
                0
            )
        }
    }
}
