/*
 * Halves a number by integer division and negates the result when mode is 1; e.g. 9 gives 4, or -4
 * with mode 1.
 */
package app.messagecomposer

class SignedHalfFunction(val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // A non-Number value throws ClassCastException.
        val intValue = (value as Number).toInt()
        return if (mode == 1) -intValue / 2 else intValue / 2
    }
}
