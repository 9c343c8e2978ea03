/*
 * Ignores the list it receives and requests focus on the item at index, if that item exists.
 */
package app.forms

internal class ItemClickHandler(
    private val state: FormState<Any>,
    private val index: Int
) : (List<Any>) -> Unit {
    override fun invoke(it: List<Any>) {
        state.items.getOrNull(index)?.let {
            FormState.requestFocus(it)
        }
    }
}
