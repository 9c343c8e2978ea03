/*
 * Sends the stored text with leading and trailing whitespace removed; e.g. "  hi " is passed on as
 * "hi".
 */
package app.messagecomposer

class TrimmedTextCallback(val onSubmit: (String) -> Unit, val text: String) : Function0<Unit> {
    override operator fun invoke() {
        val trim: String = text.trim()
        onSubmit(trim)
    }


}
