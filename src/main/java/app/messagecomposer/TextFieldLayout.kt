/*
 * Lays out the message text field as a row: a weighted, padded box holding the placeholder and the
 * inner text field, then the trailing content. The row and the box each run the same call sequence
 * on the composer. That sequence builds a policy, reads a hash and locals, checks composer.t(),
 * chooses composer.c or composer.z, applies policy, locals and hash, and runs the modifier
 * content. The seven composer.f calls match in count the seven composer.E calls at the end, and
 * the two composer.q calls match the two composer.F calls.
 */
package app.messagecomposer

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import com.galmetia.goshare.R

class TextFieldLayout(
    val trailingContent: (m1.i_2, Int) -> Unit,
    val text: String,
    val alwaysShowHint: Boolean,
    val placeholderContent: (m1.i_2, Int) -> Unit
) : Function3<(m1.i_2, Int) -> Unit, m1.i_2, Int, Unit> {

    override operator fun invoke(innerTextField: (m1.i_2, Int) -> Unit, composer: m1.i_2, changed: Int) {
        var flags = changed
        // If the low three bits of changed are zero, value 4 or 2 is added from
        // composer.k(innerTextField), so later code can pass those bits on.
        if ((flags and 0xe) == 0) {
            flags = flags or if (composer.k(innerTextField)) 4 else 2
        }
        // The whole layout is left out only when bits 1 and 4 are set, bits 0, 3 and 6 are clear
        // (e.g. 18) and composer.r() is true.
        if ((flags and 0x5b) == 18 && composer.r()) {
            composer.v()
        } else {
            // Outer row: the text box followed by the trailing content
            val rowModifier = a3.o_2.a(androidx.compose.foundation.layout.f_2.a, false, ClearSemanticsLambda.Instance)
            val verticalAlignment = z1.a_2.a_3.j
            composer.f(693286680)
            // rowPolicy combines y0.b_2.a with the z1.a_2.a_3.j vertical alignment through
            // y0.d1_2.a.
            val rowPolicy = y0.d1_2.a(y0.b_2.a, verticalAlignment, composer)
            composer.f(-1323940314)
            val rowHash = composer.B()
            val rowLocals = composer.y()
            val createNode = u2.e_2.a_2.b_5
            val rowContent = s2.p_2.a(rowModifier)
            // If composer.t() is not an m1.d_2, al.c_2.L() runs and a NullPointerException
            // follows, so nothing after this line is reached in that case.
            if (composer.t() !is m1.d_2<*>) {
                al.c_2.L()
                throw NullPointerException()
            }
            composer.q()
            // composer.l() chooses between composer.c(createNode) and composer.z(); the box below
            // makes the same choice.
            if (composer.l()) {
                composer.c(createNode)
            } else {
                composer.z()
            }
            // setMeasurePolicy, setLocals and setHash are read once here and reused for the box.
            val setMeasurePolicy = u2.e_2.a_2.e
            a.a_2.w(composer, rowPolicy, setMeasurePolicy)
            val setLocals = u2.e_2.a_2.d_4
            a.a_2.w(composer, rowLocals, setLocals)
            val setHash = u2.e_2.a_2.f
            // a3.x_2.l runs only when composer.l() is true or composer.g() differs from rowHash.
            if (composer.l() || composer.g() != rowHash) {
                a3.x_2.l(rowHash, composer, rowHash, setHash)
            }
            // rowContent comes from rowModifier through s2.p_2.a and gets the composer wrapped in
            // m1.l2_2 with flags 0.
            rowContent.invoke(m1.l2_2(composer), composer, 0)
            composer.f(2058660585)
            yp.a_2.p
            // LayoutWeightElement requires a weight greater than zero; the constant 1.0f meets
            // that, and changing it to 0 would throw here.
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
            }
            // Inner box: weighted and padded, holds placeholder and text field
            val boxModifier = androidx.compose.foundation.layout.d_2.e(
                LayoutWeightElement(1.0f, true),
                al.c_2.A(R.dimen.zuic_message_composer_text_padding_start, composer),
                al.c_2.A(R.dimen.zuic_message_composer_text_padding_vertical, composer),
                al.c_2.A(R.dimen.zuic_message_composer_text_padding_end, composer),
                al.c_2.A(R.dimen.zuic_message_composer_text_padding_vertical, composer)
            )
                .b(VerticalAlignElement())
            composer.f(733328855)
            // The box policy uses z1.a_2.a_3.a alignment, then repeats the row's steps with
            // boxHash and boxLocals in place of the row's values.
            val boxPolicy = y0.e_2.c(z1.a_2.a_3.a, false, composer)
            composer.f(-1323940314)
            val boxHash = composer.B()
            val boxLocals = composer.y()
            val boxContent = s2.p_2.a(boxModifier)
            if (composer.t() !is m1.d_2<*>) {
                al.c_2.L()
                throw NullPointerException()
            }
            composer.q()
            if (composer.l()) {
                composer.c(createNode)
            } else {
                composer.z()
            }
            a.a_2.w(composer, boxPolicy, setMeasurePolicy)
            a.a_2.w(composer, boxLocals, setLocals)
            if (composer.l() || composer.g() != boxHash) {
                a3.x_2.l(boxHash, composer, boxHash, setHash)
            }
            boxContent.invoke(m1.l2_2(composer), composer, 0)
            composer.f(2058660585)
            composer.f(113271569)
            // The placeholder shows when text is empty, or whenever alwaysShowHint is false; e.g.
            // "hi" with alwaysShowHint true hides it, but with false it still shows.
            if (text.length == 0 || !alwaysShowHint) {
                placeholderContent(composer, 0)
            }
            composer.E()
            // innerTextField gets only the low three bits of flags, the part set from composer.k
            // above, and is composed after the placeholder in the same box.
            innerTextField(composer, flags and 0xe)
            composer.E()
            composer.F()
            composer.E()
            composer.E()
            // Runs after the E, F, E, E calls that follow innerTextField, so it falls in the row
            // after the box, as the row comment above describes.
            trailingContent(composer, 0)
            composer.E()
            composer.F()
            composer.E()
            composer.E()
        }
    }

}
