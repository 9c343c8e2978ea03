/*
 * Runs the stored action each time it is invoked, with no arguments.
 */
package app.messagecomposer

class CallbackInvoker(val action: Function0<Unit>) : Function0<Unit> {
    override fun invoke() {
        action()
    }

}
