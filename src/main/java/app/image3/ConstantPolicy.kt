/*
 * Resize policy that answers both checks with one fixed flag.
 */
package app.image3

import app.viewsize.Size2

internal class ConstantPolicy(val enabled: Boolean): ResizePolicy{
    override fun allowsDimensions(size: Size2)= enabled

    override fun hasDescriptorHeadroom()= enabled
}
