/*
 * Passes each new string straight to onValueChange, unchanged.
 */
package app.messagecomposer

class StringCallbackForwarder(val onValueChange: Function1<String, Unit>) : Function1<String, Unit> {
    override operator fun invoke(str: String) {
        onValueChange(str)
    }
}
