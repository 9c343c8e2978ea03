/*
 * Shows the type-message label from a string resource in the default color, with hint as its
 * accessibility description. The background is color when enabled and the block-input color
 * resource otherwise. The hint is remembered as a SetPlaceholderLambda, rebuilt only when hint
 * changes or nothing is stored yet, and appended to the label's modifier.
 */
package app.messagecomposer

import androidx.compose.ui.semantics.AppendedSemanticsElement
import com.galmetia.goshare.R

class TypeMessageHint(
    val color: Long,
    val hint: String,
    val enabled: Boolean
) : Function2<m1.i_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: m1.i_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.v()
        } else {
            // The visible text always comes from this resource; hint only feeds the semantics, so
            // the two may differ.
            val str: String = a5.a_2.O(R.string.zuia_hint_type_message, composer)
            val labelColor: Long = z2.b_2.a(R.color.default_color, composer)
            composer.f(89868817)
            val placeholder = hint
            val hintChanged = composer.G(placeholder)
            var rememberedSemantics = composer.g()
            // m1.i_2.a_2.a from composer.g() means no value is stored yet, which forces a first
            // SetPlaceholderLambda even if hint is unchanged.
            if (hintChanged || rememberedSemantics === m1.i_2.a_2.a) {
                rememberedSemantics = SetPlaceholderLambda(placeholder)
                composer.A(rememberedSemantics)
            }
            val semantics = rememberedSemantics as (a3.c0_2) -> Unit
            composer.E()
            val element: AppendedSemanticsElement = AppendedSemanticsElement(semantics, false)
            composer.f(-1746612832)
            // enabled picks the background: with enabled false, color is ignored and
            // block_input_color is read instead.
            val backgroundColor = if (enabled) color else z2.b_2.a(R.color.block_input_color, composer)
            composer.E()

            // The background goes on top of the semantics element, and both flag arguments are 0.
            ComposerLabel(str, labelColor, androidx.compose.foundation.c_2.b(element, backgroundColor), composer, 0, 0)
        }
    }
}
