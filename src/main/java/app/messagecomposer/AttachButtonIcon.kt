/*
 * Draws the attach icon from a drawable resource with the given tint and description. It works as
 * a three-argument function whose receiver shapes the icon's modifier, and it takes its size from
 * the composer icon-size dimension.
 */
package app.messagecomposer

import com.galmetia.goshare.R

class AttachButtonIcon(val tint: Long, val description: String) : Function3<y0.g_2, m1.i_2, Int, Unit> {
    override operator fun invoke(receiver: y0.g_2, composer: m1.i_2, changed: Int) {
        var flags = changed
        // When the low three bits of changed are zero, value 4 or 2 is added depending on
        // composer.G(receiver); e.g. changed 0 becomes 4 or 2.
        if ((flags and 0xe) == 0) {
            flags = flags or if (composer.G(receiver)) 4 else 2
        }
        // 0x5b covers bits 0, 1, 3, 4 and 6, so the test passes only when bits 1 and 4 are set and
        // bits 0, 3 and 6 are clear, e.g. flags 18 or 50.
        if ((flags and 0x5b) == 18 && composer.r()) {
            composer.v()
        } else {
            val painter: i2.b_2 = z2.d_2.a(R.drawable.zuic_ic_attach, composer)
            val iconModifier: androidx.compose.ui.d_2 = receiver.a(
                androidx.compose.foundation.layout.f_2.h(
                    androidx.compose.ui.d_2.a_2.b,
                    al.c_2.A(R.dimen.zuic_message_composer_icon_size, composer)
                ),
                z1.a_2.a_3.d
            )
            // Uses the same size dimension as SendIconContent, so the attach and send icons stay
            // the same size.
            k1.s_2.a(painter, description, iconModifier, tint, composer, 8, 0)
        }
    }
}
