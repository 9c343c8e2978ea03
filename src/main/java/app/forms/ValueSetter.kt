/*
 * Stores a value at index without calling the controller, unlike ItemValueUpdater.
 */
package app.forms

internal class ValueSetter(
    private val state: FormState<Any>,
    private val index: Int
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        state.values[index] = value
    }
}
