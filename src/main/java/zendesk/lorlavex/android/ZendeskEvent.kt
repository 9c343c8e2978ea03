package zendesk.lorlavex.android

/** A change of the kit's state that the store re-dispatches to its subscribers. */
internal sealed class ZendeskEvent {
    data class ConnectionStatusChanged(val connectionStatus: ConnectionStatus) : ZendeskEvent()
}
