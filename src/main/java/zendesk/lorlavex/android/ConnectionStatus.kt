package zendesk.lorlavex.android

/** State of the realtime connection to the conversation server. */
enum class ConnectionStatus {
    CONNECTING_REALTIME,
    CONNECTED_REALTIME,
    DISCONNECTED
}
