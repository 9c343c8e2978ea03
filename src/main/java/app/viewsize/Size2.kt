/*
 * Holds a width and a height as Dimensions, with equality, hashing and a readable string based on
 * both sides.
 */
package app.viewsize

class Size2(
    val width: Dimension,
    val height: Dimension,
) {
    companion object {
        /** A size whose width and height are both undefined. */
        @JvmField val ORIGINAL =  Size2(Dimension.Undefined, Dimension.Undefined)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size2) return false

        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        // Combines the two hashes with a multiplier of 31 so that swapped sides usually hash
        // differently.
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

}
