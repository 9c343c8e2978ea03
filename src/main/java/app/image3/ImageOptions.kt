/*
 * Immutable loader settings whose defaults turn on both caches and crossfade, with four threads.
 */
package app.image3

import coil.decode.ExifOrientationPolicy

class ImageOptions(
    val memoryCacheEnabled: Boolean = true,
    val diskCacheEnabled: Boolean = true,
    val crossfadeEnabled: Boolean = true,
    val threadCount: Int = 4,
    val precision: ExifOrientationPolicy = ExifOrientationPolicy.RESPECT_PERFORMANCE,
)
