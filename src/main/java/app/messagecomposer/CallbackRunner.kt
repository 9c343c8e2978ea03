/*
 * Runs the stored action on invoke and returns its Unit result.
 */
package app.messagecomposer

class CallbackRunner(val action: () -> Unit) : Function0<Unit> {

    override operator fun invoke() = action()

}
