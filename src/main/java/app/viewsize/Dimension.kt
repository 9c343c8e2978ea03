/*
 * Describes one side of a size as either a positive pixel count or undefined.
 */
package app.viewsize

sealed class Dimension {

    class Pixels(val px: Int) : Dimension() {
        init {
            // Zero or negative values throw IllegalArgumentException.
            require(px > 0) { "px must be > 0." }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Pixels) return false
            // Two Pixels values are equal when their px values match, and px doubles as the hash.
            if (px != other.px) return false

            return true
        }

        override fun hashCode(): Int = px
        override fun toString(): String = px.toString()
    }

    object Undefined : Dimension() {
        override fun toString(): String {
            return "Dimension.Undefined"
        }
    }
}
