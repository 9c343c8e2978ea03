package app.image3

import decode.PerformancePolicy

/**
 * diskCacheEnabled also decides whether ImageLoaderCallbacks watches network status.
 */
class ImageOptions(
    val memoryCacheEnabled: Boolean = true,
    val diskCacheEnabled: Boolean = true,
    val crossfadeEnabled: Boolean = true,
    val threadCount: Int = 4,
    val precision: PerformancePolicy = PerformancePolicy.RESPECT_PERFORMANCE,
)
