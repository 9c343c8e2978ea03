/*
 * Passes each Boolean straight to onCheckedChange, unchanged.
 */
package app.messagecomposer

class BooleanCallbackForwarder(val onCheckedChange: Function1<Boolean, Unit>) : Function1<Boolean, Unit> {
    override operator fun invoke(z: Boolean) {
        onCheckedChange(z)
    }
}
