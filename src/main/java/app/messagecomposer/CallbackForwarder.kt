/*
 * Runs the stored action each time it is invoked, with no arguments.
 */
package app.messagecomposer

class CallbackForwarder(val action: Function0<Unit>) : Function0<Unit> {
    override operator fun invoke() {
        action()
    }
}
