package app.image3

import app.viewsize.Size2

/**
 * Checks a requested size and whether file descriptors are available.
 */
interface ResizePolicy {

    fun allowsDimensions(size: Size2): Boolean

    /**
     * SafeDecodePolicy answers false here once too many descriptors are open.
     */
    fun hasDescriptorHeadroom(): Boolean
}
