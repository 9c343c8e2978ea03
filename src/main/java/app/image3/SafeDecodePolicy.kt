package app.image3

import android.os.SystemClock
import app.viewsize.Dimension
import app.viewsize.Size2

/**
 * Checks the requested size and the number of open file descriptors.
 */
class SafeDecodePolicy(val logger: Logger2?): ResizePolicy {

    /**
     * Allows only sizes whose width and height are both larger than 100 pixels;
     * a dimension that isn't given in pixels counts as unlimited.
     */
    override fun allowsDimensions(size: Size2): Boolean{

        val widthPx = size.width
        val heightPx = size.height
        val wide = (widthPx as? Dimension.Pixels)?.px ?: Int.MAX_VALUE
        val high = (heightPx as? Dimension.Pixels)?.px ?: Int.MAX_VALUE

        // Exactly 100 is rejected: 100x400 fails, while 101x101 passes.
        return if (wide <= 100 || high <= 100) false
        else true
    }

    override fun hasDescriptorHeadroom():Boolean{
        // The counter is shared by all instances, so access is locked on it.
        return synchronized(DescriptorCounter){
            // Re-count after 30 calls or once 30 seconds have passed.
            val shouldCheck =
                DescriptorCounter.count++ >= 30 ||
                SystemClock.uptimeMillis() > DescriptorCounter.lastCheck+30000

            if(shouldCheck){
                DescriptorCounter.count = 0
                DescriptorCounter.lastCheck = SystemClock.uptimeMillis()
                // A null listing counts as zero entries and so reports headroom.
                DescriptorCounter.cached = (DescriptorCounter.directory.list() ?: emptyArray()).size < 800
                if(!DescriptorCounter.cached){
                    logger?.getLevel()
                    logger?.log("FileDescriptorCounter")
                }
            }
            // Between re-counts the last result is returned unchanged.
            DescriptorCounter.cached
        }
    }

}
