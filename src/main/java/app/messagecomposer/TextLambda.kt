/*
 * Repeats one ComposerLabel call with stored text, color, modifier and defaults, setting bit 0 of
 * the stored changed before a9.o_2.e0.
 */
package app.messagecomposer

class TextLambda(
    val text: String,
    val color: Long,
    val modifier: androidx.compose.ui.d_2,
    val changed: Int,
    val defaults: Int
) : Function2<m1.i_2, Int, Unit> {

    override operator fun invoke(composer: m1.i_2, changedFlags: Int) {
        ComposerLabel(text, color, modifier, composer, a9.o_2.e0(changed or 1), defaults)
    }

}
