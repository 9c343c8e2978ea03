/*
 * Supplies a size asynchronously, so implementations may suspend until it is known.
 */
package app.viewsize

interface SizeResolver {
    suspend fun size(): Size2
}
