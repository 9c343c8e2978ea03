/*
 * Always returns the size it was built with, and compares equal to another instance holding an
 * equal size.
 */
package app.viewsize

class FixedSizeResolver(val size: Size2) : SizeResolver {
    override suspend fun size(): Size2 {
        return size
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FixedSizeResolver) return false

        return size == other.size
    }

    override fun hashCode(): Int = size.hashCode()
}
