/*
 * Hands back the given connection banner state unchanged, a no-op state-update function.
 */
package brasara

import zendesk.ui.android.common.connectionbanner.ConnectionBannerState

object BrasaRaStateIdentity : (ConnectionBannerState) -> ConnectionBannerState {
    override fun invoke(state: ConnectionBannerState): ConnectionBannerState = state
}
