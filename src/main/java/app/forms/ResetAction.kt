/*
 * Callback that passes index, null and count to the form state's reset.
 */
package app.forms

internal class ResetAction(
    private val state: FormState<Any>,
    private val index: Int,
    private val count: Int
) : () -> Unit {

    override fun invoke() {
        state.reset(index, null, count)
    }
}
