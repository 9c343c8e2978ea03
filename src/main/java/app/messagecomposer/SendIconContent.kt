/*
 * Draws the send icon from a drawable resource with the given tint and content description, sized
 * by the composer icon-size dimension. TextFieldSemanticContent wraps it as the content of
 * SendButton.
 */
package app.messagecomposer

import com.galmetia.goshare.R

class SendIconContent(val tint: Long, val contentDescription: String) : Function2<m1.i_2, Int, Unit>
{
    override operator fun invoke(composer: m1.i_2, changed: Int) {
        // Bits 0 and 3 clear with bit 1 set, e.g. changed 2 or 6, together with composer.r(),
        // takes this branch, and no icon is drawn.
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.v()
        } else {
            val painter = z2.d_2.a(R.drawable.zuic_ic_send, composer)
            // The size comes from the same dimension as the attach icon, and f2.x_2.g is applied
            // over it through androidx.compose.foundation.c_2.b.
            val iconModifier = androidx.compose.foundation.c_2.b(
                androidx.compose.foundation.layout.f_2.h(
                    androidx.compose.ui.d_2.a_2.b,
                    al.c_2.A(R.dimen.zuic_message_composer_icon_size, composer)
                ),
                f2.x_2.g
            )
            k1.s_2.a(painter, contentDescription, iconModifier, tint, composer, 8, 0)
        }
    }
}
