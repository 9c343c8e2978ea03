/*
 * Process-wide holder for one shared disk cache store, initially null.
 */
package app.image3

import app.diskcache.DiskCacheStore

internal object GlobalState {
    var sharedEngine: DiskCacheStore?=null
}
