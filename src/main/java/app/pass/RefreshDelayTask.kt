package app.pass

import androidx.core.view.isVisible

/**
 * The pass page's refresh: loads the user's passes and the plans on sale again and marks the first
 * load as done.
 */
class RefreshDelayTask(private val fragment: TravelPassFragment) : Runnable {

    /**
     * The loading layout shows until the answer arrives (the page's pass state observer hides it).
     */
    override fun run() {
        fragment.viewModel.loadPasses()
        fragment.binding.contentLayout.isVisible = true
        fragment.initialLoaded = true
    }
}
