package app.faye

import kotlinx.serialization.json.Json
import messaging.BayeuxConnection
import model.RealtimeSettings

/**
 * The realtime (Faye) link of the conversation kit: the Bayeux connection [client], the [json]
 * its payloads are read with, the user's realtime [settings], and how many times it has tried to
 * connect so far.
 */
internal class DefaultSunCoFayeClient(
    val client: BayeuxConnection,
    val json: Json,
    val settings: RealtimeSettings,
) {
    var connectionAttempts = 0
}
