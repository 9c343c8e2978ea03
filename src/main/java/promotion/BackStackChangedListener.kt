package promotion

import androidx.fragment.app.FragmentManager

/**
 * Registered by PromotionHistoryFragment while its view exists. It holds no reference to the
 * screen, so a back-stack change leaves the list as it is (pull to refresh reloads it).
 */
class BackStackChangedListener : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
    }
}
