/*
 * Adapts a two-argument content lambda to a three-argument function: the first argument is dropped
 * and content always receives flags 0.
 */
package app.messagecomposer

class AnimatedVisibilityContent(
    val content: (m1.i_2, Int) -> Unit,
) : Function3<t0.e_2, m1.i_2, Int, Unit> {
    override operator fun invoke(scope: t0.e_2, composer: m1.i_2, changed: Int) {
        content(composer, 0)
    }
}
