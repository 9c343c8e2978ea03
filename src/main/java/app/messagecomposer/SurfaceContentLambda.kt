/*
 * Repeats one SendButton call with the stored click action, enabled flag, modifier, content and
 * defaults. Bit 0 of the stored changed is set before a9.o_2.e0.
 */
package app.messagecomposer

class SurfaceContentLambda(
    val onClick: Function0<Unit>,
    val enabled: Boolean,
    val modifier: androidx.compose.ui.d_2,
    val surfaceContent: (m1.i_2, Int) -> Unit,
    val changed: Int,
    val defaults: Int
) : Function2<m1.i_2, Int, Unit>
{
    override operator fun invoke(p1: m1.i_2, p2: Int) {
        SendButton(onClick, enabled, modifier, surfaceContent, p1, a9.o_2.e0(changed or 1), defaults)
    }
}
