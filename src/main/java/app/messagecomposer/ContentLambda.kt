/*
 * Repeats one AttachButton call with the stored click action, modifier, content and defaults. Bit
 * 0 of the stored changed is set before a9.o_2.e0, and the composer comes from invoke.
 */
package app.messagecomposer

class ContentLambda(
    val onClick: Function0<Unit>,
    val modifier: androidx.compose.ui.d_2,
    val content: (y0.g_2, m1.i_2, Int) -> Unit,
    val changed: Int,
    val defaults: Int
) : Function2<m1.i_2, Int, Unit> {
    override operator fun invoke(composer: m1.i_2, changedFlags: Int) {
        AttachButton(onClick, modifier, content, composer, a9.o_2.e0(changed or 1), defaults)
    }
}
