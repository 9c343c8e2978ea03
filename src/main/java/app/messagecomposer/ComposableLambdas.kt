/*
 * Holds one static u1.a_2 built from a fixed integer key and the shared EmptyContent instance.
 */
package app.messagecomposer

object ComposableLambdas {
    @JvmField
    val composableLambda: u1.a_2 = u1.a_2(
        -1167786170,
        EmptyContent.Instance,
        false
    )

    // Draws nothing; only skips the group when nothing changed.
    class EmptyContent : Function2<m1.i_2, Int, Unit> {

        override operator fun invoke(composer: m1.i_2, changed: Int) {
            // Passes only when bits 0 and 3 of changed are clear and bit 1 is set, e.g. changed 2
            // or 6, and composer.r() is true.
            if ((changed and 0xb) == 2 && composer.r()) {
                composer.v()
            }
        }

        companion object {
            val Instance = EmptyContent()
        }
    }
}
