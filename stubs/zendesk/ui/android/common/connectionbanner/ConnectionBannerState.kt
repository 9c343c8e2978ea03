// Stand-in for zendesk.ui.android.common.connectionbanner.ConnectionBannerState of the Zendesk UI SDK
// (not served by any registry): the state of the lost-connection banner, passed through unchanged.
package zendesk.ui.android.common.connectionbanner

class ConnectionBannerState
