package app.pass

import androidx.core.view.isVisible

/**
 * Schedules the next refresh one second later and marks the first load as done.
 */
class RefreshDelayTask(private val fragment: TravelPassFragment) : Runnable {

    /**
     * Re-posts itself every second. Removing first keeps at most one pending copy.
     */
    override fun run() {
        fragment.mainHandler.removeCallbacks(
            fragment.refreshRunnable
        )
        fragment.mainHandler.postDelayed(
            fragment.refreshRunnable,
            1000L
        )
        fragment.binding.contentLayout.isVisible = true
        fragment.initialLoaded = true
    }
}
