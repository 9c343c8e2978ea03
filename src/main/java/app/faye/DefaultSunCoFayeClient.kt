package app.faye

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json
import messaging.BayeuxConnection
import model.Message2 as Message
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

    /** Waits for the next message the server pushes into [conversationId] (ChannelListener), listening no longer once cancelled. */
    suspend fun awaitMessage(conversationId: String): Message = suspendCancellableCoroutine { continuation ->
        val listener = ChannelListener(this, continuation, conversationId)
        client.addListener(listener)
        continuation.invokeOnCancellation(UnsubscribeOnCancel(this, listener))
    }
}
