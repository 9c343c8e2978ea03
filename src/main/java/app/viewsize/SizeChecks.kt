/*
 * Tests a size against the undefined-by-undefined constant by value equality.
 */
package app.viewsize

object SizeChecks {
    fun isOriginal(size: Size2): Boolean = size == Size2.ORIGINAL
}
