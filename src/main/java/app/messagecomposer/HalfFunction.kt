/*
 * Halves a number by integer division and negates the result when mode is 1; e.g. 7 gives 3, or -3
 * with mode 1.
 */
package app.messagecomposer

class HalfFunction(val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // A value that is not a Number throws ClassCastException; fractional values are truncated
        // before halving.
        val intValue = (value as Number).toInt()
        return if (mode == 1) -intValue / 2 else intValue / 2
    }
}
