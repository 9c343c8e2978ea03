/*
 * Holds a float width and height, printed as Size(width, height).
 */
package app.selsania

data class SizeF(
    val width: Float,
    val height: Float,
) {
    override fun toString(): String = "Size(width=$width, height=$height)"
}
