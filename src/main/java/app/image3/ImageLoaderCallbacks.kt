/*
 * Ties an ImageLoader, held only weakly, to system memory and configuration callbacks and to
 * network status updates. Each entry point first checks whether the loader is still reachable, and
 * calls release once it is gone. release unregisters from appContext, shuts the observer down and
 * clears the reference; later calls do nothing. startObserving creates the observer once and sets
 * online from it. All methods lock on the instance.
 */
package app.image3

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import loader.ImageLoader
import network.NetworkObserver
import network.NetworkObserverFactory
import noop.NoOpObserver
import java.lang.ref.WeakReference

class ImageLoaderCallbacks(imageLoader: ImageLoader) :
    ComponentCallbacks2, NetworkObserver.Listener {

    // These values are guarded by 'this'.
    private val callbackRef = WeakReference(imageLoader)
    /**
     * Must be set for release to unregister these callbacks; while it is null, release skips that
     * step.
     */
    var appContext: Context? = null
    private var networkObserver: NetworkObserver? = null
    private var released = false
    var online = true
        private set

    /**
     * Low memory is handled as the strongest trim level.
     */
    @Synchronized override fun onLowMemory() = onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)

    @Synchronized
    override fun onTrimMemory(level: Int) {
        val imageLoader = callbackRef.get()
        if (imageLoader != null) {
            imageLoader.logger?.getLevel()
            imageLoader.cache?.value?.trimMemory(level)
        } else {
            release()
        }
    }

    @Synchronized
    override fun onConfigurationChanged(configuration: Configuration) {
        // Nothing else here uses the configuration; the call only checks whether the loader is
        // gone.
        if (callbackRef.get() == null) release()
    }

    @Synchronized
    override fun onNetworkStatus(isOnline: Boolean) {
        val imageLoader = callbackRef.get()
        if (imageLoader != null) {
            val logger = imageLoader.logger
            logger?.getLevel()
            logger?.log("NetworkObserver")
            online = isOnline
        } else {
            release()
        }
    }

    @Synchronized
    fun startObserving() {
        val imageLoader = callbackRef.get()
        if (imageLoader != null) {
            if (networkObserver == null) {
                val observer: NetworkObserver

                // With the disk cache disabled, a no-op observer is used instead of a real one.
                if (imageLoader.options.diskCacheEnabled) {
                    observer = NetworkObserverFactory.create(
                        context = imageLoader.context,
                        listener = this,
                        logger = imageLoader.logger,
                    )
                } else {
                    observer = NoOpObserver()
                }
                networkObserver = observer
                // online takes the observer's current state at once instead of waiting for the
                // first status callback.
                online = observer.isOnline

            }
        } else {
            release()
        }
    }

    @Synchronized
    fun release() {
        // The released flag makes repeated release calls return without doing anything.
        if (released) return
        released = true
        appContext?.unregisterComponentCallbacks(this)
        networkObserver?.shutdown()
        callbackRef.clear()
    }
}
