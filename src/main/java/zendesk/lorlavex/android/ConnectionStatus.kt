package zendesk.lorlavex.android

/** State of the connection: the network ([CONNECTED]) and the realtime link to the conversation server. */
enum class ConnectionStatus {
    CONNECTED,
    CONNECTING_REALTIME,
    CONNECTED_REALTIME,
    DISCONNECTED
}
