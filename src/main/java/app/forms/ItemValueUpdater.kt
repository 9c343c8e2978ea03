/*
 * Stores a value at index, then passes all the values to the controller's onChange.
 */
package app.forms

internal class ItemValueUpdater(
    private val state: FormState<Any>,
    private val index: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        state.values[index] = value
        state.controller.onChange(state.values)
    }

}
