/*
 * Resolves a square size whose sides equal the larger display dimension, with equality and hashing
 * based on the context.
 */
package app.viewsize

import android.content.Context
import kotlin.math.max

class ContextSizeResolver(val context: Context) : SizeResolver {
    override suspend fun size(): Size2 {
        val displayMetrics = context.resources.displayMetrics
        // For example, a 1080x2340 display yields 2340 by 2340 pixels.
        val max = max(displayMetrics.widthPixels, displayMetrics.heightPixels)

        val dimension = Dimension.Pixels(max)
        return Size2(dimension, dimension)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContextSizeResolver) return false

        return context == other.context
    }

    override fun hashCode(): Int = context.hashCode()
}
